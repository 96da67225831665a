package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kinds 0 and 1: a surface chip's tap; the picked deck changes the shown surfaces kept in scope. */
public final class ListItemAction implements Function1 {
    public final byte kind;
    public ShownSurfaces source;
    public LayoutSize key;
    public MutableValue scope;

    public ListItemAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object deck) {
        scope.setValue(source.withSurface(key, (Deck) deck));
        return Unit.INSTANCE;
    }
}
