/*
 * Mutable pair of visibility and enabled switches, both false when constructed.
 */
package unnamed;

public final class Flags {
    public boolean visible;
    public boolean enabled;
}
