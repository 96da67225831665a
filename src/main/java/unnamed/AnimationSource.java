/*
 * Exposes a timed value source whose isDone reports true once the given time reaches getDuration.
 */
package unnamed;

public interface AnimationSource {
    default boolean isDone(long j) {
        return j >= getDuration();
    }

    long getDuration();

    MixedHelper getSource();

    Object getFinalValue();

    boolean isSeekable();

    Position getVector(long j);

    Object getValue(long j);
}
