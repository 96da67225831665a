/*
 * Declares one int constant, DEFAULT_INDEX, set to 0 in a static initializer.
 */
package unnamed;

public abstract class ConstantsHolder extends AbstractPolicy {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
