package unnamed;

import kotlin.jvm.functions.Function1;

/** A merged semantics modifier with its block a; the node tree here keeps no semantics. */
public final class sx extends ModifierElement {
    public Function1 a;

    public sx() {
        super(-1, 0.0F);
    }
}
