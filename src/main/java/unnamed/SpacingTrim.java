package unnamed;

/** Line-height trim number, saved as the int itself. */
public final class SpacingTrim {
    public int value;
}
