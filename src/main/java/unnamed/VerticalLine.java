package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A horizontal alignment line (a text baseline, PresetHolder's two): a y position that children
 * can report; where several children report one, merger (two Integers to one) picks the result.
 */
public final class VerticalLine {
    public final Function2 merger;

    public VerticalLine(Function2 merger) {
        this.merger = merger;
    }

    /** The line's position from two children's positions of it. */
    public final int merge(int first, int second) {
        return ((Integer) this.merger.invoke(first, second)).intValue();
    }
}
