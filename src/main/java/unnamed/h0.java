package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The test i0.f removes by: invoke returns Boolean.TRUE for each element to drop.
 */
public interface h0 extends Function1 {
}
