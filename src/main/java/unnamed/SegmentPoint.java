package unnamed;

/** One end of a list segment. */
public final class SegmentPoint {
}
