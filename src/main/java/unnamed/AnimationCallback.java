/*
 * Adapts a two-argument callback taking a Float and a Boolean into a FaderSetter.set call. The
 * call targets the channel that LevelMath derives from the anchor deck and 7.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimationCallback implements Function2 {
    public final byte kind;
    public Deck anchor;
    public FaderSetter view;

    public AnimationCallback(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue;
        switch (this.kind) {
            case 0:
                floatValue = (Float) obj;
                // anchor and view must both be set before invoke runs. The Boolean is passed
                // through unchanged and the last argument is always null.
                this.view.set(LevelMath.channelFor(this.anchor, 7), floatValue, (Boolean) obj2, null);
                return Unit.INSTANCE;
            default:
                floatValue = (Float) obj;
                this.view.set(LevelMath.channelFor(this.anchor, 7), floatValue, (Boolean) obj2, null);
                return Unit.INSTANCE;
        }
    }
}
