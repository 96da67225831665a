/*
 * Abstract test of whether a Track is accepted, plus an array of continuations for each track.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public abstract class TrackFilter {
    public abstract boolean accepts(Track track);

    public abstract Continuation[] tracksFor(Track track);
}
