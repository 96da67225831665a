package unnamed;

/** An animation value as a vector of floats, one per dimension. */
public abstract class Position {
    public abstract float get(int index);

    public abstract void set(float value, int index);

    public abstract int getSize();

    /** A new vector of the same size. */
    public abstract Position newInstance();

    public final int size() {
        return getSize();
    }

    /** A new vector holding the same values. */
    public final Position copy() {
        Position p = newInstance();
        for (int i = 0; i < getSize(); i++) {
            p.set(get(i), i);
        }
        return p;
    }
}
