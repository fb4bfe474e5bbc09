import java.text.DecimalFormat;
import java.util.Scanner;

/**
 * A number; BinOp and Parity cast evaluated operands to this class.
 */
public class Num extends Value {

	private double x;

	Num(double _x) {
		x = _x;
	}

	/**
	 * Implementing Expr.toString :
	 * implementation of .parse correctly inverts this implementation
	 */
	public String toString() {
		return formatter.format(x); 
	}

	/**
	 * Implementing Expr.parse for Nums; assumes next token in s is a number
	 * @param s the Scanner to read from
	 * @param punctuation holds the characters that split tokens
	 */
	public static Num parse(Scanner s, String punctuation) {
		return new Num(UtilIan.nextDoubleSplittingBy(s, punctuation));
	}

	/**
	 * Up to nine fraction digits and no trailing zeros, so 43.0 prints "43" and 7.5 prints "7.5".
	 */
	private static DecimalFormat formatter = new DecimalFormat("#.#########");

	double doubleValue() {
		return x;
	}

	public boolean equals(Object that) {
		if (this == that)
			return true;
		if (that == null)
			return false;
		if (getClass() != that.getClass())
			return false;
		Num thatt = (Num) that;
		// Approximate, so 3 and 3.0000000001 count as equal.
		return UtilIan.equalsApprox(this.x , thatt.x);
	}

	private Integer cachedHash = null; 
	public int hashCode(){
        if (cachedHash == null){
    		int hashSoFar = -1870982823;
    		
    		// Rounded to a grid ten times the equalsApprox tolerance, so nearly equal Nums such as 3
    		// and 3.0000000001 hash alike; two equal Nums either side of a grid line still differ.
    		hashSoFar += Long.hashCode(Math.round(x / (10 * UtilIan.TOLERANCE)));
    		hashSoFar = hashSoFar*31;
    		
            cachedHash = hashSoFar;
        }
        return cachedHash;
	}


}
