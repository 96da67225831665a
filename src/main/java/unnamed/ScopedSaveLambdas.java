package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 12: a save function of (scope, value) that saves the value with its delegate. */
public final class ScopedSaveLambdas implements Function2 {
    public final byte kind;
    public Function1 delegate;

    public ScopedSaveLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        return delegate.invoke(value);
    }
}
