package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A pad button's touch: the button is lit while pressed and onClick is told of the press (true)
 * and the release (false). The host view routes the finger's press and release here.
 */
public final class PressHandler implements PointerInputEventHandler, Function0 {
    public final byte kind;
    public MutableValue pressed;
    public MutableValue onClick;
    public MutableValue onLongPress;

    public PressHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        press(true);
        press(false);
        return Unit.INSTANCE;
    }

    /** The finger went down on the button (true) or came off it (false). */
    public final void press(boolean down) {
        pressed.setValue(down);
        ((Function1) onClick.getValue()).invoke(down);
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Compose's pointer input does not run on this UI layer; touches come through press().
        return Unit.INSTANCE;
    }
}
