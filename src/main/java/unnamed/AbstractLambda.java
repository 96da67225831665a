package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda as these callbacks name it: a function object of a given arity. */
public abstract class AbstractLambda extends Lambda {
    public AbstractLambda(int arity) {
        super(arity);
    }
}
