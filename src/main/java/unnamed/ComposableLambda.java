package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
                ep0 map = (ep0) f1;
                Scope currentScope = scope;
                Content currentContent = content;
                Function2 paletteConsumer = parentLambda;
                int immClassMap = (Integer) f2;
                // Bit 0 of f2 is passed on, plus whether the low two bits differ from 2. For f2 =
                // 2 that is 0 and false; for f2 = 3 it is 1 and true.
                if (map.O(immClassMap & 0x1, (immClassMap & 0x3) != 2)) {
                    // X before and p(false) after bracket the render call; when O returns false, R
                    // runs instead.
                    map.X(866651995);
                    Renderer.render(currentScope, currentContent.label, paletteConsumer, map, 0);
                    map.p(false);
                } else {
                    map.R();
                }
                return unit;
            }
            default -> {
                Content lambdaContent = this.content;
                Scope lambdaScope = this.scope;
                Function2 initCount = this.parentLambda;
                ep0 root = (ep0) f1;
                // The content renders itself with ex1.s(1) as its final argument.
                lambdaContent.render(lambdaScope, initCount, root, ex1.s(1));
                return unit;
            }
        }
    }
}
