/**
 * Example: parses each argument and prints what toString() and eval() give, such as
 * "#3 boii 4# => 7".
 */
public class Eval {

	public static void main(String... args) {
		for (String arg : args) {
			Expr e = Expr.parse(arg);
			System.out.println(e.toString() + " => " + e.eval());
		}
	}
}
