package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierUtils {
    public static final AtomicInteger counter = new AtomicInteger(0);

    /**
     * Appends a new semantics element carrying merge and block. The given modifier is unchanged
     * apart from c.
     */
    public static final Modifier composeWith(Modifier modifier, boolean merge, Function1 block) {
        SemanticsElement element = new SemanticsElement();
        element.merge = merge;
        element.block = block;
        return modifier.c(element);
    }
}
