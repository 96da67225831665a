/*
 * Sets DEFAULT_VALUE to 0 and builds a Container(0) during class initialization.
 */
package unnamed;

public abstract class DefaultConstants {

    static {
        DEFAULT_VALUE = 0;
        new Container(0);
    }

    public static final int DEFAULT_VALUE;
}
