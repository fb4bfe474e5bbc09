/*
 * JUnit checks that Paren equality and hashing follow the wrapped expression only, so two Parens
 * around equal Nums match.
 */
import org.junit.Assert;
import org.junit.Test;

public class ParenTest {

	@Test
 	public void equalsTest() {
   	    Paren e1 = new Paren(new Num(3));
   	    Paren e2 = new  Paren(new Num(3));
   	    Paren e3 = new Paren(new Num(7));
   	    
   	    Assert.assertEquals(e1,e1);
   	    Assert.assertEquals(e1,e2);
   	    Assert.assertFalse(e1.equals(e3));

   	    Assert.assertEquals(e1.hashCode(),e1.hashCode());
   	    Assert.assertEquals(e1.hashCode(),e2.hashCode());
   	    // Paren's hash is a constant plus the inner Num's hash, and Num 3 and 7 round to different
   	    // grid cells.
   	    Assert.assertFalse(e1.hashCode() == e3.hashCode());
    }
}
