/*
 * Defers shader creation: invoke casts source to Shader2 and passes value to createShader.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ValueLoader implements Function0 {
    public FrameUpdater source;
    public long value;

    @Override
    public final Object invoke() {
        FrameUpdater src = this.source;
        long l = this.value;
        return ((Shader2) src).createShader(l);
    }
}
