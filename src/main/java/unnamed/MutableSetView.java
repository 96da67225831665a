/*
 * Marker interface joining Set with CollectionMarker, adding no members.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface MutableSetView extends Set, Collection, CollectionMarker {}
