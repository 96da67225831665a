/*
 * Runs one of two rendering paths chosen by kind, using scope, content and parentLambda, which the
 * creator must set before invoke; both paths take a Composer as the first argument and return
 * Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableLambda implements Function2 {
    public final byte kind;

    public ComposableLambda(byte kind) {
        this.kind = kind;
    }

    public Scope scope;

    public Content content;

    public Function2 parentLambda;

    @Override
    public final Object invoke(Object f1, Object f2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0 -> {
                Composer map = (Composer) f1;
                Scope currentScope = scope;
                Content currentContent = content;
                Function2 paletteConsumer = parentLambda;
                int immClassMap = (Integer) f2;
                // The int argument carries change flags: when its low two bits equal 2 the first
                // value passed is false, letting the composer skip, while 0, 1 or 3 request
                // rendering.
                if (map.shouldExecute((immClassMap & 0x3) != 2, immClassMap & 0x1)) {
                    // The replace group with its fixed key wraps only the render call, and
                    // startReplaceGroup must stay paired with endReplaceGroup on this path.
                    map.startReplaceGroup(866651995);
                    Renderer.render(currentScope, currentContent.label, paletteConsumer, map, 0);
                    map.endReplaceGroup();
                } else {
                    map.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                Content lambdaContent = this.content;
                Scope lambdaScope = this.scope;
                Function2 initCount = this.parentLambda;
                Composer root = (Composer) f1;
                // This path has no flag check, ignores f2 and passes ex1.s(1) as the final
                // argument.
                lambdaContent.render(lambdaScope, initCount, root, ex1.s(1));
                return unit;
            }
        }
    }
}
