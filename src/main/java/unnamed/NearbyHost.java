package unnamed;

/** A set hosted nearby (element of SetHandoverController.links). */
public final class NearbyHost {
}
