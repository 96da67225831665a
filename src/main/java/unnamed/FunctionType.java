package unnamed;

import kotlin.Function;

/** Kotlin's function marker under the name the code uses. */
public interface FunctionType extends Function {
}
