/*
 * Function0 whose variant selects between two actions on the owning FocusTargetNode. Variant 0
 * keeps the node's focusOwner callback in step with the ripple configuration local. If that local
 * is null, any attached callback is detached. If it is set and no callback is attached yet, a new
 * CompositionCallback is built and attached. Variant 1 reads the same local and returns
 * Modifiers.NO_OP.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

public final class PendingChangeApplier implements Function0 {
    public FocusTargetNode owner;
    public final byte variant;

    public PendingChangeApplier(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                FocusTargetNode focusTargetNode = this.owner;
                RippleConfiguration rippleConfiguration = (RippleConfiguration) ComposeUtils.readCompositionLocal(focusTargetNode, LocalRippleConfiguration.LOCAL_RIPPLE);
                CompositionCallback compositionCallback = focusTargetNode.focusOwner;
                // A null configuration detaches the existing callback, if any, and always clears
                // focusOwner.
                if (rippleConfiguration == null) {
                    if (compositionCallback != null) {
                        focusTargetNode.detachFocus(compositionCallback);
                    }
                    focusTargetNode.focusOwner = null;
                } else if (compositionCallback == null) {
                    Detector detector = new Detector((byte) 8);
                    detector.payload = focusTargetNode;
                    VarHandle.storeStoreFence();
                    FadeScheduler fadeScheduler = focusTargetNode.pointerModifier;
                    boolean isFocusable = focusTargetNode.isFocusable;
                    float focusAlpha = focusTargetNode.focusAlpha;
                    // The new callback gets a variant 1 applier for the same node, plus a copy of
                    // the node's pointerModifier, isFocusable and focusAlpha taken at this moment.
                    PendingChangeApplier pendingChangeApplier = new PendingChangeApplier((byte) 1);
                    pendingChangeApplier.owner = focusTargetNode;
                    VarHandle.storeStoreFence();
                    DefaultParams defaultParams = Defaults4.DEFAULT_PARAMS;
                    CompositionCallback compositionCallback3 = new CompositionCallback();
                    compositionCallback3.scheduler = fadeScheduler;
                    compositionCallback3.isFocusable = isFocusable;
                    compositionCallback3.focusAlpha = focusAlpha;
                    compositionCallback3.detector = detector;
                    compositionCallback3.applier = pendingChangeApplier;
                    compositionCallback3.timestamp = 0L;
                    compositionCallback3.listeners = new ObjectList();
                    focusTargetNode.attachFocusEvent(compositionCallback3);
                    focusTargetNode.focusOwner = compositionCallback3;
                }
                return Unit.INSTANCE;
            // Any variant other than 0 takes this path.
            default:
                FocusTargetNode focusTargetNode2 = this.owner;
                RippleConfiguration rippleConfiguration2 = (RippleConfiguration) ComposeUtils.readCompositionLocal(focusTargetNode2, LocalRippleConfiguration.LOCAL_RIPPLE);
                return Modifiers.NO_OP;
        }
    }
}
