/*
 * Each call returns the span currently stored in holder, so holder must be assigned before the
 * first invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Reads the span the waveform shows.
 */
public final class RangeAction implements Function0 {
    public final byte kind;
    public RangeHolder holder;

    public RangeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return holder.range;
    }
}
