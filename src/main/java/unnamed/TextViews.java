/*
 * Draws a line of text as a layout node. text picks the color and size, then Node.layout gets the
 * node and the four SET_ setters copy the text, the color, the size in sp and a bold flag into it.
 * Each setter requests a new layout after it writes, so a changed value is measured again.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextViews {
    public static final Function2<Node, Object, Unit> SET_TEXT = (node, value) -> {
        node.text = (CharSequence) value;
        node.requestLayout();
        return Unit.INSTANCE;
    };
    public static final Function2<Node, Object, Unit> SET_COLOR = (node, value) -> {
        node.textColor = (Long) value;
        node.requestLayout();
        return Unit.INSTANCE;
    };
    public static final Function2<Node, Object, Unit> SET_SIZE = (node, value) -> {
        node.textSizeSp = (Float) value;
        node.requestLayout();
        return Unit.INSTANCE;
    };
    public static final Function2<Node, Object, Unit> SET_BOLD = (node, value) -> {
        node.bold = (Boolean) value;
        node.requestLayout();
        return Unit.INSTANCE;
    };

    /**
     * A line of text. A color of 0 takes the content color in scope, a size of 0 is 14sp, and a
     * weight of 600 or more is drawn bold.
     */
    public static void text(String text, Chainable modifier, long color, long fontSize, FontWeights weight, Object fontStyle,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, Composer composer, int flags, int flags2, int defaults) {
        // A zero color means unspecified, so the CONTENT_COLOR composition local in scope supplies
        // it instead.
        long resolved = color != 0L ? color : (Long) composer.consume(ChipStyles.CONTENT_COLOR);
        // A null modifier is replaced by the empty chain.
        Node.layout(composer, null, modifier != null ? modifier : EmptyChainable.INSTANCE, () -> {
            MathUtils.update(SET_TEXT, composer, text);
            MathUtils.update(SET_COLOR, composer, resolved);
            // TextUnits.value gives 14 for a packed size of 0 and otherwise the float in the low
            // 32 bits, e.g. TextUnits.sp(20) gives 20.0.
            MathUtils.update(SET_SIZE, composer, TextUnits.value(fontSize, 14.0F));
            // A null weight, or weight 500, stays regular; 600 and above draw bold.
            MathUtils.update(SET_BOLD, composer, weight != null && weight.weight >= 600);
        });
    }
}
