package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A function reference kept as a singleton, such as a slider's formatter.
 */
public interface FunctionRef extends Function1 {
}
