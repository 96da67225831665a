/*
 * Two callbacks: reset, and setTimestamp taking a long timestamp.
 */
package unnamed;

public interface RemeasureListener {
    void reset();

    void setTimestamp(long timestamp);
}
