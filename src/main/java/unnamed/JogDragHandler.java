package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The jog wheel's touch: a press touches the wheel, a drag turns it with the finger (the listener
 * is told each turn, in turns) and a release lets it go. The host view hands the finger's DOWN,
 * MOVE and UP here (ModifierElement kind 19, from Pointers.pointerInput), with x and y from the
 * wheel's centre; angles are 0 at the top, clockwise.
 */
public final class JogDragHandler implements PointerInputEventHandler {
    public MutableValue touching;
    public MutableValue angle;
    public MutableValue dragAngle;
    public MutableValue onScratch;
    // The finger's angle about the centre when last seen.
    public MutableFloatState dragStart;
    public MutableValue playhead;
    public MutableValue fling;

    private static float fingerAngle(float x, float y) {
        return (float) Math.atan2(x, -y);
    }

    public final void down(float x, float y) {
        touching.setValue(Boolean.TRUE);
        dragStart.setFloatValue(fingerAngle(x, y));
        ((JogListener) onScratch.getValue()).onJog(true, 0.0F);
    }

    public final void move(float x, float y) {
        float at = fingerAngle(x, y);
        // The change since the last move, the shorter way round.
        float delta = (float) Math.IEEEremainder(at - dragStart.getFloatValue(), 2.0 * Math.PI);
        dragStart.setFloatValue(at);
        Float dragged = (Float) dragAngle.getValue();
        dragAngle.setValue((dragged != null ? dragged : (Float) angle.getValue()) + delta);
        ((JogListener) onScratch.getValue()).onJog(true, (float) (delta / (2.0 * Math.PI)));
    }

    public final void up() {
        touching.setValue(Boolean.FALSE);
        dragAngle.setValue(null);
        ((JogListener) onScratch.getValue()).onJog(false, 0.0F);
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Compose's pointer input does not run on this UI layer; the host view calls down/move/up.
        return Unit.INSTANCE;
    }
}
