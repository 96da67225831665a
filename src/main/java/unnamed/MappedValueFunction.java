/*
 * A one-argument function whose result depends on which constructor built it. Built with enter and
 * exit transitions, it maps an enter/exit state to a scale or transform origin through
 * transitionValue. Built with a VolumeState, it maps a DeckSlot to a value read from that volume
 * state: id 0 gives a float gain and any other id a boxed DbValue.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class MappedValueFunction extends ArityLambda implements Function1 {

    public final byte $id;
    public final VolumeState $volume;

    public MappedValueFunction(GroupState groupState, ChannelState channelState, VolumeState volumeState, byte b) {
        // Only the id and volume state are kept from these arguments; enter stays null, which
        // selects the volume path in invoke.
        super(1);
        this.$id = b;
        this.$volume = volumeState;
    }

    // The enter/exit node's layer targets: id 0 the scale and id 1 the transform origin of each
    // enter/exit state (see transitionValue).
    public EnterTransitionImpl enter;
    public ExitTransitionImpl exit;

    public MappedValueFunction(EnterTransitionImpl enter, ExitTransitionImpl exit, SizeTransform sizeTransform, byte b) {
        // The size transform is not kept; the transitions are read only when the state is PreEnter
        // or PostExit.
        super(1);
        this.$id = b;
        this.$volume = null;
        this.enter = enter;
        this.exit = exit;
    }

    /** Before entering and after exiting, the enter or exit transition's target; while visible, scale 1 and the centre. */
    private Object transitionValue(Object state) {
        ViewTreeNavLayoutAware data = state == EnterExitState.PreEnter ? enter.data : state == EnterExitState.PostExit ? exit.data : null;
        if ($id == 0) {
            return data != null ? data.targetScale : 1.0F;
        }
        return PackedPair.of(data != null ? data.transformOrigin : ViewTreeNavLayoutAware.CENTER);
    }

    @Override
    public final Object invoke(Object object) {
        // A non-null enter marks the transition form; the volume path below needs a non-null
        // $volume for slot 2.
        if (this.enter != null) {
            return transitionValue(object);
        }
        byte b = this.$id;
        VolumeState volume = this.$volume;
        DbValue value = null;
        Object object2 = null;
        switch (b) {
            case 0: {
                DeckSlot slot = (DeckSlot) object;
                float f = 1.0f;
                switch (slot.ordinal()) {
                    // The first two slots use unity gain and only slot ordinal 2 reads the
                    // volume's gain, so a gain of 0.7 gives 0.7 for that slot and 1.0 for the
                    // others.
                    case 0:
                    case 1: {
                        break;
                    }

                    case 2: {
                        f = volume.gain;
                        break;
                    }

                    default: {
                        Logger2.throwNoWhenBranch();
                        return object2;
                    }
                }
                return f;
            }

            default: {
                DeckSlot slot = (DeckSlot) object;
                switch (slot.ordinal()) {
                    case 0:
                    case 1: {
                        // Slots 0 and 1 have no trim of their own, so they fall back to
                        // DbValue.DEFAULT.
                        value = null;
                        value = DbValue.box(value != null ? value.value : DbValue.DEFAULT);
                        return value;
                    }

                    case 2: {
                        // Slot 2 returns the volume's trim boxed as a DbValue.
                        value = DbValue.box(volume.trim);
                        value = DbValue.box(value != null ? value.value : DbValue.DEFAULT);
                        return value;
                    }

                    default: {
                        Logger2.throwNoWhenBranch();
                        return object2;
                    }
                }
            }
        }
    }
}
