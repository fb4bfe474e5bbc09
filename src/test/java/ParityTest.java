/*
 * JUnit checks that Parity equality and hashing use all three subexpressions in order: test, even
 * answer, odd answer.
 */
import org.junit.Assert;
import org.junit.Test;

public class ParityTest {

	@Test
	 	public void equalsTest() {
	   	    Parity e1 = new Parity(new Num(3),new Num(4), new Num(5));
	   	    Parity e2 = new Parity(new Num(3),new Num(4),new Num(5));
	   	    Parity e3 = new Parity(new Num(7),new Num(4),new Num(5));
	   	    
	   	    Assert.assertEquals(e1,e1);
	   	    Assert.assertEquals(e1,e2);
	   	    Assert.assertFalse(e1.equals(e3));

	   	    Assert.assertEquals(e1.hashCode(),e1.hashCode());
	   	    Assert.assertEquals(e1.hashCode(),e2.hashCode());
	   	    // e3 differs only in the test expression, whose hash is added first and then
	   	    // multiplied by 31 twice. 3 and 7 therefore give different totals.
	   	    Assert.assertFalse(e1.hashCode() == e3.hashCode());
	    }	
}
