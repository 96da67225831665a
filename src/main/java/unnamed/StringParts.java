/*
 * Concatenates the five parts, e.g. ("a", 1, "b", 2, "c") gives "a1b2c".
 */
package unnamed;

public final class StringParts {
    public static String join(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
