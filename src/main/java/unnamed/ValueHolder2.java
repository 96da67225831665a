/*
 * Mutable holder for one object reference, read and written through its public field.
 */
package unnamed;

public final class ValueHolder2 {
    public Object value;
}
