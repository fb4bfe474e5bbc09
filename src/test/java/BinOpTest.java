/*
 * JUnit checks that BinOp equality and hashing compare left operand, operator and right operand in
 * position, so two separately built trees with the same parts match.
 */
import org.junit.Assert;
import org.junit.Test;

public class BinOpTest {

	@Test
 	public void equalsTest() {
   	    BinOp e1 = new BinOp(new Num(4),"boii", new Num(5));
   	    BinOp e2 = new  BinOp(new Num(4),"boii",new Num(5));
   	    BinOp e3 = new BinOp(new Num(5), "boii", new Num(4));
   	    
   	    Assert.assertEquals(e1,e1);
   	    Assert.assertEquals(e1,e2);
   	    Assert.assertFalse(e1.equals(e3));

   	    Assert.assertEquals(e1.hashCode(),e1.hashCode());
   	    Assert.assertEquals(e1.hashCode(),e2.hashCode());
   	    // Swapped operands must hash differently; hashCode multiplies the left hash by 31 twice
   	    // but the right hash not at all.
   	    Assert.assertFalse(e1.hashCode() == e3.hashCode());
    }
}
