package unnamed;

import java.util.AbstractSet;

/**
 * Mutable set base whose size comes from a. The int argument is unused.
 */
public abstract class g0 extends AbstractSet {
    public g0(int unused) {
        super();
    }

    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
