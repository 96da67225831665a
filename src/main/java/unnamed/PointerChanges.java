package unnamed;

/** Checks on pointer changes. */
public final class PointerChanges {
    /** True when the pointer is no longer down. */
    public static boolean isReleased(PageItem change) {
        return !change.pressed;
    }
}
