/*
 * Function callback that sets one controller value to 1.0 or 0.0 when it is passed true, depending
 * on its variant byte.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TorchSwitch implements Function1 {
    public final byte variant;
    public TorchController controller;

    public TorchSwitch(byte b) {
        this.variant = b;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object obj) {
        // Variant 0 writes 1.0f and any other variant writes 0.0f, both to the index from
        // getBeatFxIndex(18); a false argument changes nothing and still returns Unit.
        switch (this.variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.controller.setValue(CommonUtils.getBeatFxIndex(18), Float.valueOf(1.0f), true, null);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a non-null Boolean; anything else fails the cast or the
                // unboxing.
                if (((Boolean) obj).booleanValue()) {
                    this.controller.setValue(CommonUtils.getBeatFxIndex(18), Float.valueOf(0.0f), true, null);
                }
                return Unit.INSTANCE;
        }
    }
}
