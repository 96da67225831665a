package unnamed;

/** An anchor's key in an AnchorSet (the value an anchored drag settles at). */
public interface AnchorTarget {
}
