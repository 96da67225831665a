/*
 * Unchecked cast: a wrong type throws only where the result is used.
 */
package unnamed;

public abstract class Unchecked {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
