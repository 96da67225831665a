/*
 * The two states a stream can be in: IDLE or STREAMING.
 */
package unnamed;

public enum StreamState {
    IDLE,
    STREAMING;
}
