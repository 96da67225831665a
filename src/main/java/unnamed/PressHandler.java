package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A pad button's touch: the button is lit while pressed and onClick is told of the press (true)
 * and the release (false). The host view routes a tap here through invoke().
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
        Function1 click = (Function1) onClick.getValue();
        pressed.setValue(Boolean.TRUE);
        click.invoke(Boolean.TRUE);
        pressed.setValue(Boolean.FALSE);
        click.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Compose's pointer input does not run on this UI layer; taps come through invoke().
        return Unit.INSTANCE;
    }
}
