package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public final class FunctionArity {
    /** Kotlin's check that the function takes arity arguments. */
    public static Object ensureArity(int arity, Object function) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
