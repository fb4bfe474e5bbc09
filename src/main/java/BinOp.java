import java.util.Arrays;
import java.util.InputMismatchException;
import java.util.List;
import java.util.Scanner;

/**
 * A binary operation written as "#left op right#"; either operand may be any Expr, including
 * another BinOp.
 */
public class BinOp extends Expr {
	
	Expr left; 
	Expr right;
	String op;
	
	final static String START_TOKEN = "#";
	final static String STOP_TOKEN = "#";
	
	/**
	 * Documentation for the actual operations that we'll hack into this expression language
	 */
	public final static List<String> OPS = Arrays.asList(
			"boii",		// plus
			"boi",		// minus
			"boiii" // times
			);
	
	BinOp(Expr _left, String _op, Expr _right) {
		left = _left;
		op = _op;
		right = _right;
	}

	@Override
	/**
	 * Implementing Expr.toString :
	 * implementation of .parse correctly inverts this implementation
	 */
	public String toString() {
		// Output parses back to an equal BinOp, e.g. "#3 boii 4#"; the spaces keep the operator
		// apart from the operands.
		return START_TOKEN + left.toString() + " " + op + " " + right.toString() + STOP_TOKEN;
	}
	
	/**
	 * Implementing Expr.parse for BinOps; assumes next token in s will start a BinOp
	 * @param s the Scanner to read the BinOp from
	 */
	public static BinOp parse(Scanner s, String punctuation){

		String startToken = UtilIan.nextSplittingBy(s,punctuation);
		assert startToken.equals(START_TOKEN);
		
		Expr lefty = Expr.parse(s, punctuation); 
		
		String operator = UtilIan.nextSplittingBy(s,punctuation);
		// Only names in OPS are accepted, so input that parses never reaches the exception in
		// evalOp.
		if (!OPS.contains(operator)){
			throw new InputMismatchException(String.format("Unknown operator \"%s\".",operator));
		}
		Expr righty = Expr.parse(s, punctuation);
		
		String stopToken = UtilIan.nextSplittingBy(s,punctuation);
		assert stopToken.equals(STOP_TOKEN);
				
        return new BinOp(lefty, operator, righty);
	}
	
	@Override
	/**
	 * I eval the left expression
	 * I eval the right expression
	 * Then I apply "op" to the evaluated left and right expressons
	 * @return the evaluated expression
	 */
	public Value eval() {
		// Left is evaluated before right; both must yield a Num or the cast fails.
		double leftVal = ((Num) this.left.eval()).doubleValue();
		double rightVal = ((Num) this.right.eval()).doubleValue();
		return evalOp(this.op,leftVal,rightVal);
	}
	
    /**
     * Maps each OPS name to its arithmetic: ("boi", 3, 4) gives -1 and ("boiii", 3, 4) gives 12.
     */
    static Value evalOp(String op, double l, double r){
    	if (op.equals("boii")){
    		return new Num(l+r);
    	}else if (op.equals("boi")){
     		return new Num(l-r);
    	}else if (op.equals("boiii")){
    			return new Num(l*r);
    	}else{
    		throw new RuntimeException("BinOp.eval(): unknown binary operator `"+op+"`");
    	}
    	
    }
    
	public boolean equals(Object that) {
		if (this == that)
			return true;
		if (that == null)
			return false;
		if (getClass() != that.getClass())
			return false;
		BinOp thatt = (BinOp) that;
		return (this.left.equals(thatt.left) && this.op.equals(thatt.op) && this.right.equals(thatt.right));
	}
	
	private Integer cachedHash = null; 
	public int hashCode(){
        // Computed once and kept, so left, op and right must not be reassigned after the first
        // call.
        if (cachedHash == null){
    		int hashSoFar = -1870982823;
    		
    		hashSoFar += left.hashCode();
    		hashSoFar = hashSoFar*31;
    		hashSoFar += op.hashCode();
    		hashSoFar = hashSoFar*31;
    		hashSoFar += right.hashCode();
            cachedHash = hashSoFar;
        }
        return cachedHash;
	}
}
