package unnamed;

import kotlin.jvm.internal.markers.KMutableCollection;

/** Kotlin's marker of a mutable collection under the name the code uses. */
public interface CollectionMarker extends KMutableCollection {
}
