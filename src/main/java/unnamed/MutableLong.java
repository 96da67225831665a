/*
 * A long holder whose value callers change in place.
 */
package unnamed;

public final class MutableLong {
    public long value;

    public MutableLong(long value) {
        this.value = value;
    }
}
