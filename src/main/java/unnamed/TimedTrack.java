/*
 * A subtype of Track that declares no members of its own.
 */
package unnamed;

public interface TimedTrack extends Track {
}
