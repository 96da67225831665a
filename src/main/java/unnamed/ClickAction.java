package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Beat FX button's action, as a pad button takes it: told of the press (true) and the release
 * (false).
 */
public abstract class ClickAction implements Function1<Object, Unit> {
    public DeckState handler;

    @Override
    public final Unit invoke(Object pressed) {
        act((Boolean) pressed);
        return Unit.INSTANCE;
    }

    protected abstract void act(boolean pressed);
}
