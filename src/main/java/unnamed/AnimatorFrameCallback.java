package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas by kind. Kind 14: NsdDiscovery's default address callback, which does
 * nothing. The other kinds (2, 11, 12, 21, 27) are not written yet.
 */
public final class AnimatorFrameCallback implements Function1 {
    public final byte kind;

    public AnimatorFrameCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind != 14) {
            throw new IllegalStateException("AnimatorFrameCallback kind " + kind + " is not written yet");
        }
        return Unit.INSTANCE;
    }
}
