package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** a: the semantics block that sets nothing. */
public final class f3 {
    public static final Function1 a = receiver -> Unit.INSTANCE;
}
