package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker of a read-only iterator under the name LazyIterator uses. */
public interface Fillable extends KMappedMarker {
}
