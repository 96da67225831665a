/*
 * Reports a duration as a long through getDuration.
 */
package unnamed;

public interface DurationSource {
    long getDuration();
}
