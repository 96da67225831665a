/*
 * A one-argument callback whose behavior is chosen by kind; every branch writes to soundController
 * with true and null as its last two arguments.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class SoundToggleHandler implements Function1 {
    public ControllerState soundController;
    public int soundId;

    public final byte kind;

    public SoundToggleHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 acts only on true, writing soundId to the beat effect parameter for 17; false
            // does nothing.
            case 0: {
                ControllerState controller = this.soundController;
                int i = this.soundId;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    controller.setParameter(CommonUtils.getBeatFxIndex(17), i, true, null);
                }
                return VoidResult.INSTANCE;
            }
            // Kinds 1 and 2 map true to 1.0 and false to 0.0, for the beat effect of soundId or
            // for the soundboard channel of soundId respectively.
            case 1: {
                ControllerState controller = this.soundController;
                int i = this.soundId;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                controller.setParameter(CommonUtils.getBeatFxIndex(i), booleanValue ? 1.0f : 0.0f, true, null);
                return VoidResult.INSTANCE;
            }
            case 2: {
                ControllerState controller = this.soundController;
                int i = this.soundId;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                float[] defaults = ChannelKeys.defaults;
                controller.setParameter(ChannelKeys.keyFor(Deck.SOUNDBOARD, i), booleanValue ? 1.0f : 0.0f, true, null);
                return VoidResult.INSTANCE;
            }
            default:
                // Any other kind takes a Float and clamps it into the range 0 to 1 before writing
                // it to parameter soundId: 1.7 becomes 1.0 and -0.2 becomes 0.0.
                this.soundController.setParameter(this.soundId, MathUtils.clampFloat(((Float) obj).floatValue(), 0.0F, 1.0F), true, null);
                return VoidResult.INSTANCE;
        }
    }
}
