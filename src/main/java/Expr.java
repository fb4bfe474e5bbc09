import java.util.InputMismatchException;
import java.util.Scanner;

public abstract class Expr {

	public abstract Value  eval();
	
	/**
	 * Implement this in sub-classes.
	 */
	public abstract String toString();
	
	/**
	 * Each character here splits tokens; the square brackets are escaped with backslashes.
	 */
	public static final String PUNCTUATION = "#:?!<>(){}\\[\\]";
	
	/**
	 * I will correctly parse a String into *any* Expr, dispatching on the first token I encounter.
	 * @param astring the String to parse
	 */
	public static Expr parse(String astring){
		return Expr.parse(new Scanner(astring));
	}
	
	/**
	 * I help distributing different sorts of parsings out to the correct sub-class implementations.
	 */
	public static Expr parse(Scanner s){
		return Expr.parse(s, PUNCTUATION);
	}
	
	/**
	 * Parse with a custom punctuation string.
	 */
	public static Expr parse(Scanner s, String punctuation){
		// Numbers are tried first, so "-34" parses as a Num. After that, the start token picks the
		// subclass.
		if (UtilIan.hasNextDoubleSplittingBy(s, punctuation)){
			return Num.parse(s, punctuation);
		}else if (UtilIan.hasNextSplittingBy(s, Paren.START_TOKEN, punctuation)){
			return Paren.parse(s, punctuation);
		}else if (UtilIan.hasNextSplittingBy(s, BinOp.START_TOKEN, punctuation)){
			return BinOp.parse(s, punctuation);
		}else if (UtilIan.hasNextSplittingBy(s, Parity.START_TOKEN, punctuation)){
			return Parity.parse(s, punctuation);
		} else {
			// Consumes the rest of the input so the error message can show it, joined without
			// spaces.
			String tokens = "";
			while (s.hasNext()){
				tokens += s.next();
			}
			throw new InputMismatchException("Expr.parse: something has gone awry!  Encountered \""+tokens+"\"");
		}
	}
	
	
	public int hashCode() {
                return super.hashCode() - 1870982823;
        }
	
}
