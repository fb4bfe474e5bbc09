/*
 * Checks Num's equality and hash codes using JUnit 4 assertions: equal values must match in both,
 * 4 and 5 must differ in both, and values 1e-10 apart must count as equal.
 */
import org.junit.Assert;
import org.junit.Test;

public class NumTest {
	
	@Test
	 	public void equalsTest() {
	   	    Num e1 = new Num(4);
	   	    Num e2 = new Num(4);
	   	    Num e3 = new Num(5);
	   	    
	   	    Assert.assertEquals(e1,e1);
	   	    Assert.assertEquals(e1,e2);
	   	    Assert.assertFalse(e1.equals(e3));

	   	    Assert.assertEquals(e1.hashCode(),e1.hashCode());
	   	    Assert.assertEquals(e1.hashCode(),e2.hashCode());
	   	    Assert.assertFalse(e1.hashCode() == e3.hashCode());
   	    
	   	    // Differs from 3 by 1e-10; approximate equality must treat these as the same number.
	   	    Assert.assertEquals(new Num(3), new Num(3.0000000001));
	   	    // Equal objects need equal hash codes, so these nearly equal values must hash alike
	   	    // too.
	   	    Assert.assertEquals(new Num(3).hashCode(), new Num(3.0000000001).hashCode());
		}

	
}
