/*
 * Republishes Color's unspecified sentinel as a constant; the private constructor stops instances.
 */
package unnamed;

/** Packed color constants. */
public final class Colors {
    public static final long unspecified = Color.Unspecified;

    private Colors() {
    }
}
