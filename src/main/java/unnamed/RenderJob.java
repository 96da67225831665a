/*
 * Two-argument function that replays a stored draw call: invoke takes the ComposerHandle from its
 * first argument and passes every stored field, plus that composer, to Decoder.draw. It returns
 * UnitResult.INSTANCE.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class RenderJob implements Function2 {
    public Function0 flow;
    public Chainable config;
    public boolean enabled;
    public ShapeSpec scope;
    public RendererConfig renderer;
    public SinkConfig sink;
    public StatsConfig stats;
    public Function3 lens;
    public int flags;
    public short mode;

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Only the first argument is used; a value that is not a ComposerHandle throws
        // ClassCastException.
        ComposerHandle composer = (ComposerHandle) arg0;
        // Bit 0 of flags is forced on before ExactValue.mask, so flags 6 is passed as mask(7).
        Decoder.draw(
            flow, config, enabled, scope, renderer, sink, stats, lens,
            composer,
            ExactValue.mask(flags | 1), mode
        );
        return UnitResult.INSTANCE;
    }
}
