package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * A crossfader assign option: a tap stores its value (-1 A, 0 THRU, 1 B) at the channel's assign
 * key. The host view routes a tap here through invoke().
 */
public final class AssignTapHandler implements PointerInputEventHandler, Function0 {
    public DeckState state;
    public int key;
    public float value;

    @Override
    public final Object invoke() {
        state.setLevel(key, value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Compose's pointer input does not run on this UI layer; taps come through invoke().
        return Unit.INSTANCE;
    }
}
