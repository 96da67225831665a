package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A layout's placement block: placeable is placed at offset 0,0 (kind 6: a slider's track). */
public final class PlacementBlock implements Function1 {
    public final byte kind;
    public Placeable placeable;

    public PlacementBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        PlaceholderScope.place((PlaceholderScope) scope, placeable, 0, 0);
        return Unit.INSTANCE;
    }
}
