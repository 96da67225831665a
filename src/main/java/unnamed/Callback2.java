package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument callback: composable content (composer, flags), or a maker of new segments. */
public interface Callback2 extends Function2 {
}
