package unnamed;

import kotlin.Unit;

/** kotlin.Unit under another name the code uses for it: INSTANCE is the real Unit. */
public final class NoValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
