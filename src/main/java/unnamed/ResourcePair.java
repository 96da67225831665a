/*
 * Mutable holder pairing a Callbacks with an Objects2, both null until set.
 */
package unnamed;

public final class ResourcePair {
    public Callbacks first;
    public Objects2 second;
}
