package unnamed;

/** A paragraph's packed line-break setting, saved as the int itself. */
public final class LineBreakValue {
    public int value;
}
