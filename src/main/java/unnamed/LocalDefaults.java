/*
 * Exposes DefaultLocalFunction.INSTANCE as a Function3 after passing it and 3 to
 * FunctionChecks.checkArity during class initialization.
 */
package unnamed;
import kotlin.jvm.functions.Function3;

public abstract class LocalDefaults {
    public static final Function3 DEFAULT_LOCAL;

    static {
        DefaultLocalFunction function = DefaultLocalFunction.INSTANCE;
        FunctionChecks.checkArity(3, function);
        DEFAULT_LOCAL = function;
    }
}
