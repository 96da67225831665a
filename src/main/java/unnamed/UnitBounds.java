/*
 * Provides the shared IDENTITY bounds, which start at (0,0) and end at (1,1).
 */
package unnamed;
import kotlin.Pair;

import java.lang.invoke.VarHandle;

public final class UnitBounds {
    public Pair start;
    public Pair end;

    static {
        Float f0 = 0.0f;
        Float f1 = 1.0f;
        UnitBounds bounds = new UnitBounds();
        bounds.start = new Pair(f0, f0);
        bounds.end = new Pair(f1, f1);
        // Orders the field writes before IDENTITY is published.
        VarHandle.storeStoreFence();
        IDENTITY = bounds;
    }

    public static final UnitBounds IDENTITY;
}
