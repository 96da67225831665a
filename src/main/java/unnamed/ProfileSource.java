/*
 * Supplies an AudioItem for a given integer index.
 */
package unnamed;

public interface ProfileSource {
    AudioItem get(int i);
}
