/**
 * An evaluated result, such as a Num; a value evaluates to itself.
 */
public abstract class Value extends Expr {

	@Override
	/**
	 * I am already evaluated, so I return myself
	 */
	public Value eval() {
		return this;
	}
}
