/*
 * Three-argument composable callback whose behavior is chosen by kind. Kind 0 draws a StatusChip
 * whose content lambda is remembered around the string payload. Every other kind reads the payload
 * as a Boolean transition and returns the incoming chain with a graphics layer. In that layer,
 * scale animates between 0.8 and 1 and alpha animates between 0 and 1.
 */
package unnamed;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;

public final class ComposeLambda2 implements Function3 {
    public final byte kind;
    /**
     * Holds a String for kind 0 and a Transition for every other kind; callers must set it to
     * match.
     */
    public Object payload;

    public ComposeLambda2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean fallback = false;
        switch (this.kind) {
            case 0:
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When neither changed bit (mask 6) is set yet, the composer is asked whether
                // contentScope changed, using changedInstance if bit 8 is set; the answer sets bit
                // 4 (changed) or 2 (unchanged).
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(contentScope) : composer.changedInstance(contentScope)) ? 4 : 2;
                }
                // The masked value 18 passes false so the composer may skip; for example, 0x12
                // gives false and 0x14 gives true.
                if (composer.shouldExecute((intValue & 19) != 18 ? true : fallback, intValue & 1)) {
                    String str = (String) this.payload;
                    FlatLambda flatLambda = new FlatLambda((byte) 3);
                    flatLambda.value = str;
                    VarHandle.storeStoreFence();
                    Function3 triFunction = Decoder.rememberComposableLambda(-999924215, flatLambda, composer);
                    // Forwards only the contentScope change bits (mask 14) to the chip, combined
                    // with a fixed flag value.
                    int changedBits = intValue & 14;
                    TooltipComposables.StatusChip(contentScope, null, 0.0f, null, 0L, 0L, triFunction, composer, changedBits | 0x30000000);
                } else {
                    // Skipping keeps the slot table aligned when this group is not re-executed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Chainable chainable = (Chainable) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                // This group stays open until just before the return, wrapping both animations.
                composer2.startReplaceGroup(-1498516085);
                FloatAnimationSpec spatialSpec = AbstractPad.animationSpec(AnimationPreset.FastSpatial, composer2);
                FloatAnimationSpec effectsSpec = AbstractPad.animationSpec(AnimationPreset.FastEffects, composer2);
                Transition transition = (Transition) this.payload;
                MixedHelper converter = Easings.floatConverter;
                Object currentState = transition.getCurrentState();
                Flag2 targetState = transition.targetState;
                boolean currentVisible = ((Boolean) currentState).booleanValue();
                // Each Boolean-dependent value is wrapped in its own replace group with a fixed
                // key, so the group structure is identical whichever branch is taken.
                composer2.startReplaceGroup(-1553362193);
                // A hidden state maps to 0.8 scale and a visible one to 1.0, so the element grows
                // from 80% as it appears.
                Float scaleFrom = currentVisible ? Float.valueOf(1.0f) : Float.valueOf(0.8f);
                composer2.endReplaceGroup();
                boolean targetVisible = ((Boolean) targetState.getValue()).booleanValue();
                composer2.startReplaceGroup(-1553362193);
                Float scaleTo = targetVisible ? Float.valueOf(1.0f) : Float.valueOf(0.8f);
                composer2.endReplaceGroup();
                transition.getSegment();
                composer2.startReplaceGroup(386845748);
                composer2.endReplaceGroup();
                // Scale follows the fast spatial spec while alpha below follows the fast effects
                // spec, both on the same transition.
                TransitionState scaleState = TransitionHelper.createTransitionAnimation(transition, scaleFrom, scaleTo, spatialSpec, converter, composer2);
                boolean currentVisible2 = ((Boolean) transition.getCurrentState()).booleanValue();
                composer2.startReplaceGroup(2073045083);
                Float alphaFrom = currentVisible2 ? Float.valueOf(1.0f) : Float.valueOf(0.0f);
                composer2.endReplaceGroup();
                boolean targetVisible2 = ((Boolean) targetState.getValue()).booleanValue();
                composer2.startReplaceGroup(2073045083);
                Float alphaTo = targetVisible2 ? Float.valueOf(1.0f) : Float.valueOf(0.0f);
                composer2.endReplaceGroup();
                transition.getSegment();
                composer2.startReplaceGroup(-281714272);
                composer2.endReplaceGroup();
                TransitionState alphaState = TransitionHelper.createTransitionAnimation(transition, alphaFrom, alphaTo, effectsSpec, converter, composer2);
                // The same animated scale is passed for both axes, so the element scales
                // uniformly.
                Chainable result = SharedDeviceMathUtils.createGraphicsLayerDefault(chainable, ((Number) scaleState.valueState.getValue()).floatValue(), ((Number) scaleState.valueState.getValue()).floatValue(), ((Number) alphaState.valueState.getValue()).floatValue(), 0.0f, null, 131064);
                composer2.endReplaceGroup();
                return result;
        }
    }
}
