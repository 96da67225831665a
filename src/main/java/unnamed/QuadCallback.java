package unnamed;

import kotlin.jvm.functions.Function4;

/** Kotlin's Function4 under the name the typeface loader implements it by. */
public interface QuadCallback extends Function4 {
}
