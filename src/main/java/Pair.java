/**
 * Two values kept together, such as an expression string and what it should evaluate to.
 */
public class Pair<A, B> {

	private A first;
	private B second;

	public Pair(A _first, B _second) {
		first = _first;
		second = _second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}
