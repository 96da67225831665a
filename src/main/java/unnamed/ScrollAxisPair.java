package unnamed;

import kotlin.jvm.functions.Function0;

/** A scroll axis for accessibility: the current value and its maximum, read when asked. */
public final class ScrollAxisPair {
    public Function0 value;
    public Function0 maxValue;
}
