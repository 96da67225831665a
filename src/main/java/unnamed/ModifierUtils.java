package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierUtils {
    public static final AtomicInteger counter = new AtomicInteger(0);
    public static final ShapeHolder RECTANGLE = new ShapeHolder(0.0F);

    /** A fill of the color in the shape, or in the shape of a clip before it. */
    public static Chainable background(Chainable modifier, long color, ShapeHolder shape) {
        ModifierElement fill = new ModifierElement(7, 0.0F);
        fill.b = shape.radius;
        fill.color = color;
        return modifier.then(fill);
    }

    /** A node that the drawer draws on, as big as its modifier makes it. */
    public static void canvas(int flags, Function1 drawer, androidx.compose.runtime.Composer composer, Chainable modifier) {
        ModifierElement draw = new ModifierElement(15, 0.0F);
        draw.action = drawer;
        Node.layout(composer, null, modifier.then(draw), () -> {
        });
    }

    /** An outline of the width in dp and the color along the shape. */
    public static Chainable border(Chainable modifier, float width, long color, ShapeHolder shape) {
        ModifierElement line = new ModifierElement(11, width);
        line.b = shape.radius;
        line.color = color;
        return modifier.then(line);
    }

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
