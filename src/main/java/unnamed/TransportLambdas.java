package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 18: a guest's Wi-Fi Aware proof check; a guest only subscribes, so it accepts no proof. */
public final class TransportLambdas implements Function1 {
    public final byte kind;

    public TransportLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object proof) {
        return Boolean.FALSE;
    }
}
