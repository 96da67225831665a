/*
 * An int holder whose value callers change in place.
 */
package unnamed;

public final class MutableInt {
    public int value;

    public MutableInt(int value) {
        this.value = value;
    }
}
