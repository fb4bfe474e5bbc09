/*
 * Runs parse, toString and eval checks on the Num, Paren, BinOp and Parity grammar, through
 * hand-written assertions and a shared allTests table. setUp fills the table, and
 * testParseToString and testEval walk it, so setUp must run before either one. Num results are
 * compared through Num.equals, which is approximate, so floating-point rounding does not fail a
 * test.
 */
import java.util.Arrays;
import java.util.InputMismatchException;
import java.util.Iterator;
import java.util.List;

import junit.framework.TestCase;

public class ExprTest extends TestCase {

    static final double TOLERANCE = 0.000001;

    /**
     * Runs every test outside a JUnit runner, wrapping each in setUp and tearDown just as the
     * framework would.
     */
    public static void main(String... args) {
    	ExprTest t = new ExprTest();
    	t.setUp(); t.testMyStuff(); t.tearDown();
    	t.setUp(); t.testTowardsAutomating(); t.tearDown();
    	t.setUp(); t.testParseToString(); t.tearDown();
    	t.setUp(); t.testEval(); t.tearDown();
    	t.setUp(); t.testBadInput(); t.tearDown();
    	
    }
    
    String e0 = "43"; 			// just a num
    String e1 = "<43>"; 		// just a paren ; same eval as e0
    String e2 = "#4 boii 3#";  // just a bin-op
    String e3 = "<<#4 boii <3>#>>";  // paren-enwrapped bin-op; same eval as e2
    /**
     * Evaluates to 43 + 42*3 = 169, the last expected value in testTowardsAutomating.
     */
    String e4 = "#<43> boii #42 boiii 3##";  //more complicated bin-op
    
    public void testMyStuff() {
    	// Parsing
    	assertEquals(Expr.parse("34"), new Num(34));
    	assertEquals(Expr.parse("-34"), new Num(-34));
    	assertEquals(Expr.parse("<34>"), new Paren(new Num(34)));
    	assertEquals(Expr.parse("#3 boii 4#"), new BinOp(new Num(3), "boii", new Num(4)));
    	assertEquals(Expr.parse("#3 boii 4#"), new BinOp(new Num(3), "boii", new Num(4)));
    	assertEquals(Expr.parse("#<34> boii #3 boiii 4##"), new BinOp(new Paren(new Num(34)), "boii", new BinOp(new Num(3), "boiii", new Num(4))));
    	assertEquals(Expr.parse("even? 3 dope 7 nope 9 dawg"), new Parity(new Num(3), new Num(7), new Num(9)));
        assertEquals(Expr.parse("even? <34> dope #<34> boii #3 boiii 4## nope even? 3 dope 7 nope 9 dawg dawg"), 
        		new Parity(new Paren(new Num(34)), 
        				new BinOp(new Paren(new Num(34)), "boii", new BinOp(new Num(3), "boiii", new Num(4))), 
        				new Parity(new Num(3), new Num(7), new Num(9))));
    	
    	// Eval
    	assertEquals((new Num(34)).eval(), new Num(34));
    	assertEquals(Expr.parse("<34>").eval(), new Num(34));
    	assertEquals(Expr.parse("#3 boii 4#").eval(), new Num(7));
    	assertEquals(Expr.parse("#3 boi 4#").eval(), new Num(-1));
    	assertEquals(Expr.parse("#3 boiii 4#").eval(), new Num(12));
    	assertEquals(Expr.parse("even? 3 dope 4 nope 5 dawg").eval(), new Num(5));
    	assertEquals(Expr.parse("even? 0 dope 4 nope 5 dawg").eval(), new Num(4));
    	// The test #2 boi 4# gives -2, which is even, so the dope branch #1 boii 2# yields 3.
    	assertEquals(Expr.parse("even? #2 boi 4# dope #1 boii 2# nope #3 boii 4# dawg").eval(), new Num(3));
    	assertEquals(Expr.parse("even? 7 dope #3 boii 4# nope 5 dawg").eval(), new Num(5));
    	// 0.7 + 0.1 is 0.7999999999999999 in doubles, so the product misses 4. IEEEremainder still
    	// leaves only a tiny negative, which falls within Parity.EPSILON, so evenAns, 1, is
    	// chosen.
    	assertEquals(Expr.parse("even? ##0.7 boii 0.1# boiii 5# dope 1 nope 2 dawg").eval(), new Num(1)); // 3.9999999999999996 is even
    	
    	// toString()
    	assertEquals(Expr.parse("34").toString(), "34");
    	assertEquals(Expr.parse("<34>").toString(), "<34>");
    	assertEquals(Expr.parse("#3 boii 4#").toString(), "#3 boii 4#");
    	assertEquals(Expr.parse("#3 boi 4#").toString(), "#3 boi 4#");
    	// Extra spaces around tokens are dropped by parsing, and BinOp.toString rebuilds one space
    	// on each side of the operator.
    	assertEquals(Expr.parse(" #  3  boiii    4   # ").toString(), "#3 boiii 4#"); // demonstrating forgiveness in whitespace
    	assertEquals(Expr.parse("even? 3 dope 4 nope 5 dawg").toString(), "even? 3 dope 4 nope 5 dawg");
    	assertEquals(Expr.parse("even? 0 dope #3 boii 4# nope 5 dawg").toString(), "even? 0 dope #3 boii 4# nope 5 dawg");	
    }
    
    public void testTowardsAutomating() {
    	
    	// parsing, toString
    	for(String e : Arrays.asList(e0,e1,e2,e3,e4)){
    		// Each sample already has canonical spacing, so parse then toString must give back the
    		// exact input.
    		assertEquals(Expr.parse(e).toString(), e);     		
    	}
    	
    	// eval
    	Iterator<String> exps = Arrays.asList(e0,e1,e2,e3,e4).iterator();
    	// Expected values line up by position with exps; both lists hold five entries, so the
    	// iterators run out together.
    	Iterator<Double> dubs = Arrays.asList(43.0,43.0,7.0,7.0,169.0).iterator();
    	while(exps.hasNext()){
    		Num actual = (Num) Expr.parse(exps.next()).eval();
    		Num expected = new Num(dubs.next());
    		assertEquals(actual,expected); 
    	}    	
    	
    	assertEquals(Expr.parse("#4 boii 3#"),new BinOp(new Num(4),"boii",new Num(3)));  
    	assertEquals(Expr.parse("#4 boii 3#").eval(),new Num(7));   
    	assertEquals(Expr.parse("#4 boii 3#").toString(),"#4 boii 3#"); 
    }

    public void testBadInput() {
    	try {
    		// boij is not in BinOp.OPS, so BinOp.parse throws before it reads the right operand,
    		// and its message quotes the bad operator.
    		Expr.parse("#3 boij 4#");
    		fail("unknown operator accepted");
    	} catch (InputMismatchException e) {
    		assertTrue(e.getMessage().contains("boij"));
    	}
    	try {
    		// No branch of Expr.parse matches foo, so it gathers the remaining tokens, joined
    		// without spaces, into its error message.
    		Expr.parse("foo");
    		fail("\"foo\" accepted");
    	} catch (InputMismatchException e) {
    		assertTrue(e.getMessage().contains("Encountered \"foo\""));
    	}
    }

    /**
     * A list of pairs of expression strings and their values.
     * The value can either be a number or a string (to check for errors)
     */
    List<Pair<String, Object>> allTests;

    public void setUp() {
    	// The second 7 entry expects Num.equals to absorb a 1e-9 difference. Nested parities: the
    	// inner even? 0 yields 1, even? 1 then yields 4, 4 + -3 = 1 is odd, so the result is 2.
    	allTests = Arrays.asList( //default test strings
        		new Pair<String, Object>("7", 7),                         // base case
        		new Pair<String, Object>("7", 7.000000001),               // base case with error
        		new Pair<String, Object>("<3>", 3),                       // base paren case
        		new Pair<String, Object>("#3 boii 4#", 7),                // base case for binops
        		new Pair<String, Object>("#3 boiii 4#", 12),              // another base case for binops
        		new Pair<String, Object>("##3 boii 4# boii #3 boiii 4##", 19),  // binops on each side
        		new Pair<String, Object>("#<3> boiii <#2 boii 3#>#", 15), // binops with parens on each side
        		new Pair<String, Object>("even? 0 dope 1 nope 2 dawg", 1),  // even parity case
        		new Pair<String, Object>("even? 1 dope 1 nope 2 dawg", 2),  // odd parity case
        		new Pair<String, Object>("even? #3 boii -3# dope 1 nope 2 dawg", 1),  // parity with a binop in the test
        		new Pair<String, Object>("even? #even? even? 0 dope 1 nope 2 dawg dope 3 nope 4 dawg boii -3# dope 1 nope 2 dawg", 2)  // nested parities
        );
    }

    public void testParseToString() {
        for (Pair<String, Object> t : allTests) {
            String expected = t.getFirst();
            String actual = Expr.parse(t.getFirst()).toString();
            // Spacing can differ from the input, as with Parity's fixed "even? " spacing, so
            // strings are compared ignoring whitespace around punctuation. assertEquals runs only
            // after that looser check fails, to report the mismatch.
            if (UtilIan.equalsIgnoreWhitespace(expected, actual, Expr.PUNCTUATION)) logPassedTest();
            else assertEquals(expected, actual); // will only throw an exception on error
        }
    }

    public void testEval() {
        for (Pair<String, Object> t : allTests) {
            // Numeric expectations such as Integer 7 are wrapped in Num so that approximate
            // Num.equals applies. Any other expected object is compared as it is against the eval
            // result.
            assertEquals(   Expr.parse(t.getFirst()).eval(),
                    Number.class.isInstance(t.getSecond()) ? new Num(((Number) t.getSecond()).doubleValue()) : t.getSecond()  // convert any numbers to a Num
            );
            logPassedTest();
        }    
    }

    /**
     * Counts passed tests across every loop in this instance and is never reset by setUp.
     */
    private int testCaseNum = 0;
    public void logPassedTest() {
        testCaseNum++;
        // Prints one dot per pass to stderr and adds a space after every fifth, so the fifth and
        // tenth print ". ".
        System.err.printf(".%s", (testCaseNum % 5) == 0 ? " " : "");
    }

    public void tearDown() {

    }
}
