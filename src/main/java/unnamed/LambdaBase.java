package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda as these callbacks name it: a function object of a given arity. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
