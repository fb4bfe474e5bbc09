import java.util.Scanner;

/**
 * Written as "<e>"; it only groups, so evaluation returns the inner value unchanged.
 */
public class Paren extends Expr {

	Expr e;
	
	final static String START_TOKEN = "<";
	final static String STOP_TOKEN = ">";
	
	Paren(Expr _e) {
		e = _e;
	}

	@Override
	/**
	 * Implementing Expr.toString :
	 * implementation of .parse correctly inverts this implementation
	 */
	public String toString() {
		return  START_TOKEN + e.toString() + STOP_TOKEN;
	}
	
    /**
     * Implementing Expr.parse for Parens; assumes next token in s will start a Paren
     * @param s the Scanner to read the Paren from
     */
	
    public static Paren parse(Scanner s, String punctuation){ 
        String startToken = UtilIan.nextSplittingBy(s,punctuation);
        assert startToken.equals(START_TOKEN); 
        
        // Nesting like "<<3>>" works because the inner parse consumes its own brackets before the
        // closing one here is read.
        Expr theInsideExpr = Expr.parse(s, punctuation);
        
        String stopToken = UtilIan.nextSplittingBy(s,punctuation);
        assert stopToken.equals(STOP_TOKEN);     
         
        return new Paren(theInsideExpr);
    }
		
	@Override
	/**
	 * I return the value of the enclosed expression
	 */
	public Value eval() {
		return e.eval();
	}
	
	public boolean equals(Object  that){
		if (this == that)
			return true;
		if (that == null)
			return false;
		if (getClass() != that.getClass())
			return false;
		Paren thatt = (Paren) that;
		return (this.e.equals(thatt.e));
	}
	
	private Integer cachedHash = null; 
	public int hashCode(){
        if (cachedHash == null){
    		int hashSoFar = -1870982823;
    		
    		// Seed plus the inner hash with no multiplier; cached, so e must not change after the
    		// first call.
    		hashSoFar += e.hashCode();
    		
            cachedHash = hashSoFar;
        }
        return cachedHash;
	}
}
