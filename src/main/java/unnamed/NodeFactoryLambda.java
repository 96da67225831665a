package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes by kind: 0 a new Node, 18 the default of LocalShowCrossfaderAssign (shown), 21 a new
 * SectionStateHolder.
 */
public final class NodeFactoryLambda implements Function0 {
    public final byte kind;

    public NodeFactoryLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new Node();
            case 18:
                return Boolean.TRUE;
            default:
                return new SectionStateHolder();
        }
    }
}
