package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's marker of a read-only collection type under the name the code uses. */
public interface KotlinMarker extends KMappedMarker {
}
