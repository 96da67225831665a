package unnamed;

import kotlin.jvm.internal.markers.KMutableIterator;

/** Kotlin's marker of a mutable iterator under the name the code uses. */
public interface MutableIteratorMarker extends KMutableIterator {
}
