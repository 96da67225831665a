package unnamed;

/** A marker type with no members; ExtendedMarker narrows it. */
public interface Marker {
}
