package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeLambda implements Function2 {
    public byte[] bytes;
    public float density;
    public long timeNanos;
    public Chainable chain;
    public BeatGrid beatGrid;
    public Spacing spacing;
    public int index;
    public float weight;
    public float ratio;
    public FloatRange range;
    public byte[] extra;
    public Function1 callback;
    public short flagsA;
    public short flagsB;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked. flagsA gets its low bit set before
        // updateChangedFlags, and flagsB passes unchanged.
        TooltipScope.render(this.bytes, this.density, this.timeNanos, this.chain, this.beatGrid, this.spacing, this.index, this.weight, this.ratio, this.range, this.extra, this.callback, composer, ExactValue.updateChangedFlags(this.flagsA | 1), this.flagsB);
        return Unit.INSTANCE;
    }
}
