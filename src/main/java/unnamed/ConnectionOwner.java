/*
 * Receives a connection state encoded as one byte and applies it.
 */
package unnamed;

public interface ConnectionOwner {
    void applyState(byte state);
}
