package unnamed;

import kotlin.jvm.internal.markers.KMutableIterator;

/**
 * Marks an iterator whose remove may be called; adds no members.
 */
public interface SequenceBase extends KMutableIterator {
}
