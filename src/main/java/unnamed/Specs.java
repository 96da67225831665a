/*
 * Shares one default PolicyKind, built with kind 23 when the class loads.
 */
package unnamed;

public final class Specs {
    public static final PolicyKind defaultSpec = new PolicyKind((byte) 23);
}
