package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * The jog wheel's touch: while held the wheel is touched and the listener is told; a release lets
 * it go. The host view routes a tap here through invoke().
 */
public final class JogDragHandler implements PointerInputEventHandler, Function0 {
    public MutableValue touching;
    public MutableValue angle;
    public MutableValue dragAngle;
    public MutableValue onScratch;
    public MutableFloatState dragStart;
    public MutableValue playhead;
    public MutableValue fling;

    @Override
    public final Object invoke() {
        JogListener listener = (JogListener) onScratch.getValue();
        touching.setValue(Boolean.TRUE);
        dragStart.setFloatValue((Float) angle.getValue());
        listener.onJog(true, 0.0F);
        touching.setValue(Boolean.FALSE);
        dragAngle.setValue(null);
        listener.onJog(false, 0.0F);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Compose's pointer input does not run on this UI layer; taps come through invoke().
        return Unit.INSTANCE;
    }
}
