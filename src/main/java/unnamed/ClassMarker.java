package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;

/** Kotlin's marker of a mutable set under the name the code uses. */
public interface ClassMarker extends KMutableSet {
}
