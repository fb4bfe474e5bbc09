import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Token helpers for Scanners: every character of the punctuation string is a token of its own,
 * and whitespace also separates tokens and is otherwise ignored, so "#3 boii 4#" reads as "#",
 * "3", "boii", "4", "#". The punctuation string is written for a regex character class.
 */
public class UtilIan {

	/**
	 * How far apart two doubles may be and still count as equal.
	 */
	static final double TOLERANCE = 0.000001;

	/**
	 * I make s split its tokens this way from now on, so a later s.next() splits the same way.
	 * @param s the Scanner to split
	 * @param punctuation holds the characters that split tokens
	 */
	private static Scanner splitBy(Scanner s, String punctuation) {
		String p = "[" + punctuation + "]";
		return s.useDelimiter("\\s*(?:(?<=" + p + ")|(?=" + p + "))\\s*|\\s+");
	}

	public static String nextSplittingBy(Scanner s, String punctuation) {
		return splitBy(s, punctuation).next();
	}

	/**
	 * I tell whether the next token is token, without consuming it.
	 */
	public static boolean hasNextSplittingBy(Scanner s, String token, String punctuation) {
		return splitBy(s, punctuation).hasNext(Pattern.quote(token));
	}

	/**
	 * I tell whether the next token is a number, without consuming it.
	 */
	public static boolean hasNextDoubleSplittingBy(Scanner s, String punctuation) {
		return splitBy(s, punctuation).hasNextDouble();
	}

	public static double nextDoubleSplittingBy(Scanner s, String punctuation) {
		return splitBy(s, punctuation).nextDouble();
	}

	/**
	 * I read the next character that is not whitespace, which must be c.
	 * @return c
	 */
	public static char nextChar(Scanner s, char c) {
		s.skip("\\s*" + Pattern.quote(String.valueOf(c)));
		return c;
	}

	public static boolean equalsApprox(double a, double b) {
		return Math.abs(a - b) < TOLERANCE;
	}

	/**
	 * I compare two expression strings, ignoring whitespace around the punctuation.
	 */
	public static boolean equalsIgnoreWhitespace(String a, String b, String punctuation) {
		String around = "\\s*([" + punctuation + "])\\s*";
		return a.replaceAll(around, "$1").equals(b.replaceAll(around, "$1"));
	}
}
