/*
 * A mutable single-slot box; value may be read, replaced or left null.
 */
package unnamed;

public final class Holder {
    public Object value;
}
