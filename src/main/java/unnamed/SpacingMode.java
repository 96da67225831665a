package unnamed;

/** Line-height trim mode number, saved as the int itself. */
public final class SpacingMode {
    public int value;
}
