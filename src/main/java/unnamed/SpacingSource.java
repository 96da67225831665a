/*
 * Supplies a default spacing as a float to whoever asks.
 */
package unnamed;

public interface SpacingSource {
    float getDefaultSpacing();
}
