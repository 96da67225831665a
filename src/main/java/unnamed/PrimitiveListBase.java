package unnamed;

/** Base of the growable primitive array lists: their values, capacity and size. */
public abstract class PrimitiveListBase {
    /** A copy of the values held, sized to getSize(). */
    public abstract Object copyValues();

    public abstract void ensureCapacity(int required);

    public abstract int getSize();
}
