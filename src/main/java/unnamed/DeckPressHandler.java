package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * A deck's FX button: a tap turns the deck's beat FX on or off. The host view routes a tap here
 * through invoke().
 */
public final class DeckPressHandler implements PointerInputEventHandler, Function0 {
    public final byte kind;
    public Deck deck;
    public MutableValue handlerState;
    public MutableValue onState;

    public DeckPressHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((DeckState) handlerState.getValue()).setLevel(ChannelKeys.enabledKeyFor(deck), (Boolean) onState.getValue() ? 0.0F : 1.0F);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // Compose's pointer input does not run on this UI layer; taps come through invoke().
        return Unit.INSTANCE;
    }
}
