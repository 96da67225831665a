/*
 * A restart callback that calls ComposeUtils.renderLabeledButton again with the arguments it
 * holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes ComposeUtils.renderLabeledButton with the arguments it was called with.
 */
public final class LabelEffect implements Function2<Composer, Integer, Unit> {
    public String S;
    public String T;
    public Function2 U;
    public short V;
    public byte W;

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        // The low bit is set on the stored flags before they go through ExactValue.of; the flags
        // argument is not read.
        ComposeUtils.renderLabeledButton(S, T, U, composer, ExactValue.of(V | 1), W);
        return Unit.INSTANCE;
    }
}
