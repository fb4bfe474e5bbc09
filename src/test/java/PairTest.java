/*
 * A JUnit 4 test class for Pair with one constructor test method.
 */
import org.junit.Test;

public class PairTest {
    @Test public void ConstructorTest() {
    }
}
