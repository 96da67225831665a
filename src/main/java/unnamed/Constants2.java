/*
 * Holds one shared PolicyKind built from the byte code 25.
 */
package unnamed;

public final class Constants2 {
    public static final PolicyKind DEFAULT_SPEC = new PolicyKind((byte) 25);
}
