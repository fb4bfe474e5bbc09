import java.util.Scanner;

/**
 * Written as "even? test dope evenAns nope oddAns dawg"; picks a branch by whether test is even.
 */
public class Parity extends Expr {

	final static String START_TOKEN = "even";
	final static String STOP_TOKEN ="dawg";
	
	Expr test;
	Expr evenAns; 
	Expr oddAns;
	
	final static double EPSILON = 0.0000000001;
	
	Parity(Expr _test, Expr _evenAns, Expr _oddAns) {
		test = _test;
		evenAns = _evenAns;
		oddAns = _oddAns;
	}

	@Override
	/**
	 * Implementing Expr.toString :
	 * implementation of .parse correctly inverts this implementation
	 */
	public String toString() {
		return new StringBuilder()
				.append(START_TOKEN).append("? ")
				.append(test.toString()).append(" ")
				.append("dope").append(" ")
				.append(evenAns.toString()).append(" ")
				.append("nope").append(" ")
				.append(oddAns.toString()).append(" ")
				.append(STOP_TOKEN).toString();
	}

	/**
	 * Implementing Expr.parse for Parities; assumes next token in s will start a Parity
	 * @param s the Scanner to read the Parity from
	 */
	public static Parity parse(Scanner s, String punctuation) {
		String startToken = UtilIan.nextSplittingBy(s,punctuation);
		assert startToken.equals(START_TOKEN);
		// '?' is punctuation, so "even?" splits into "even" and "?", which are read separately.
		UtilIan.nextChar(s, '?');
		Expr theTest = Expr.parse(s, punctuation);
		String dopeToken = UtilIan.nextSplittingBy(s,punctuation);
		assert dopeToken.equals("dope");
		Expr theEvenAns = Expr.parse(s, punctuation);
		String nopeToken = UtilIan.nextSplittingBy(s,punctuation);
		assert nopeToken.equals("nope");
		Expr theOddAns = Expr.parse(s, punctuation);
		String stopToken = UtilIan.nextSplittingBy(s,punctuation);
		assert stopToken.equals(STOP_TOKEN);
		
		return new Parity(theTest, theEvenAns, theOddAns);
	}
	
	@Override
	/**
	 * If the "test" expression evaluates to an even number, evaluate what's behind the "dope"
	 * otherwise, evaluate what's behind the "nope"
	 * @return the evaluated expression
	 */
	public Value eval() {		
		// IEEEremainder gives the distance to the nearest even number, signed, so 3.9999999999999996
		// gives a tiny negative rather than almost 2. A remainder within EPSILON of 0 counts as even,
		// so 4 takes evenAns and 2.5 (remainder 0.5) takes oddAns. Only the chosen branch is evaluated.
		if (Math.abs(Math.IEEEremainder(((Num) this.test.eval()).doubleValue(), 2.0)) < EPSILON) return evenAns.eval();
		else return oddAns.eval();
	}
	
	
	public boolean equals(Object that) {
		if (this == that)
			return true;
		if (that == null)
			return false;
		if (getClass() != that.getClass())
			return false;
		Parity thatt = (Parity) that;
		return (this.test.equals(thatt.test) && this.evenAns.equals(thatt.evenAns) && this.oddAns.equals(thatt.oddAns));
	}
	
	private Integer cachedHash = null; 
	public int hashCode(){
        if (cachedHash == null){
    		// Order-weighted by 31; cached, so the three fields must not change after the first
    		// call.
    		int hashSoFar = -1870982823;
    		
    		hashSoFar += test.hashCode();
    		hashSoFar = hashSoFar*31;
    		hashSoFar += evenAns.hashCode();
    		hashSoFar = hashSoFar*31;
    		hashSoFar += oddAns.hashCode();
    		
            cachedHash = hashSoFar;
        }
        return cachedHash;
	}
}
