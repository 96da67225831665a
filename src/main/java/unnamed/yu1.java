package unnamed;

/** A measured child, as the offset and placement lambdas name it (see Placeable). */
public abstract class yu1 extends Placeable {
}
