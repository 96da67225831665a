/*
 * ValueSlot holding an arbitrary value and a ResourceCleaner target.
 */
package unnamed;

public final class ValueHolder3 implements ValueSlot {
    public Object value;
    public ResourceCleaner target;
}
