package unnamed;

/** A position the measure action renders against (MeasureAction passes it on to its render calls). */
public final class Anchor {
}
