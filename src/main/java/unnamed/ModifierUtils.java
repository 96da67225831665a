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

    /** A layer for drawing; this UI layer draws every node in place, so the modifier is kept as it is. */
    public static Chainable graphicsLayer(Chainable modifier, float scaleX, float scaleY, float alpha, float translationX, long shadow,
            Object shape, boolean clip, long ambient, long spot, int defaults) {
        return modifier;
    }

    /** A deck's mixer pads: the stems loaded on it, stem i where bit i of its stem mask (deck parameter 66) is set. */
    public static java.util.List padsFor(ChannelType channel, java.util.Map values, DeckPreferences prefs) {
        java.util.ArrayList<Integer> pads = new java.util.ArrayList<>();
        Float mask = (Float) values.get(LevelMath.key(channel, 66));
        for (int stem = 0; stem < 8; stem++) {
            if (mask != null && (mask.intValue() >> stem & 1) != 0) {
                pads.add(stem);
            }
        }
        return pads;
    }

    /** A deck's mixer pads in rows of two; a pad mutes or unmutes its stem (gain 0 or 1). */
    public static void padGrid(ChannelType channel, java.util.Map values, DeckState state, DragState drag, DropState drop, int rows,
            androidx.compose.runtime.Composer composer, int flags) {
        java.util.List pads = padsFor(channel, values, DeckPreferences.Companion.get((android.content.Context) composer.consume(Locals.CONTEXT)));
        // The rows come and go with the stems, so they have a group of their own: a new row is not
        // taken for the node that follows the grid.
        composer.startReplaceGroup(-1551419802);
        for (int row = 0; row < rows; row++) {
            int first = row * 2;
            Node.layout(composer, Rows.policy(Arrangements.spacedBy(6.0F), CacheKeys.TOP, composer, 0),
                    SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                        for (int index = first; index < first + 2; index++) {
                            if (index >= pads.size()) {
                                Gaps.space(composer, RowWeights.weight(1.0F));
                                continue;
                            }
                            int key = LevelMath.key(ChannelType.MIXER, LevelMath.bandControl(LevelMath.deck(channel), (Integer) pads.get(index)));
                            Float gain = (Float) values.get(key);
                            boolean on = gain == null || gain > 0.0F;
                            kotlin.jvm.functions.Function1<Object, kotlin.Unit> toggle = pressed -> {
                                if ((Boolean) pressed) {
                                    state.setLevel(key, on ? 0.0F : 1.0F);
                                }
                                return kotlin.Unit.INSTANCE;
                            };
                            DeckScreenUi.padButton("Stem " + ((Integer) pads.get(index) + 1), Palette.accent(channel), RowWeights.weight(1.0F), 36,
                                    on, false, 12, 0.0F, null, toggle, composer, 0, 480);
                        }
                    });
        }
        composer.endReplaceGroup();
    }

    /** When expanded: a gain slider for each of the deck's pads. */
    public static void padExtras(ChannelType channel, java.util.Map values, DeckState state, int maxPads, androidx.compose.runtime.Composer composer,
            int flags) {
        java.util.List pads = padsFor(channel, values, DeckPreferences.Companion.get((android.content.Context) composer.consume(Locals.CONTEXT)));
        for (Object pad : pads) {
            DeckScreenUi.unitSlider(LevelMath.key(ChannelType.MIXER, LevelMath.bandControl(LevelMath.deck(channel), (Integer) pad)), values, state,
                    Palette.accent(channel), true, composer, 0);
        }
    }

    /** The button that shows or hides the pads' extras. */
    public static void expandToggle(boolean expanded, kotlin.jvm.functions.Function0 onToggle, androidx.compose.runtime.Composer composer, int flags) {
        TextViews.text(expanded ? "\u25b4 Less" : "\u25be More", ClickModifiers.clickable(EmptyChainable.INSTANCE, false, null, onToggle, 0),
                Palette.TEXT_DIM, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
    }

    /** The pad being dragged, drawn at the drag's offset from the panel at offset. */
    public static void dragOverlay(DropState drop, DragState drag, long offset, androidx.compose.runtime.Composer composer, int flags) {
        Object dragged = drag.dragged.getValue();
        if (dragged != null) {
            TextViews.text(String.valueOf(dragged), null, Palette.LABEL, TextUnits.sp(12), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1,
                    null, composer, 0, 0, 0);
        }
    }

    /** The column a dragged pad would drop on, marked. */
    public static void dropOverlay(DragState drag, long offset, androidx.compose.runtime.Composer composer, int flags) {
        Object target = drag.target.getValue();
        if (target != null) {
            TextViews.text(((ChannelType) target).label, null, Palette.LABEL, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 1, 1, null,
                    composer, 0, 0, 0);
        }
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
    public static final Chainable composeWith(Chainable modifier, boolean merge, Function1 block) {
        SemanticsElement element = new SemanticsElement();
        element.merge = merge;
        element.block = block;
        return modifier.then(element);
    }

    /** The system insets' padding in dp; the host view is laid out inside them, so none is left. */
    public static float currentPadding(androidx.compose.runtime.Composer composer) {
        return 0.0F;
    }

    /** The padding on every side, in dp. */
    public static Chainable applyPadding(Chainable modifier, float padding, boolean all) {
        return SizeModifiers.padding(modifier, padding, padding);
    }
}
