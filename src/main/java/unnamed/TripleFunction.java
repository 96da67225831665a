package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under the name the composable lambdas implement it by. */
public interface TripleFunction extends Function3 {
}
