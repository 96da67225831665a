package unnamed;

/** A chain node as the short-named element classes make it (ColorElement's e() and f()). */
public abstract class vh1 extends ObservableNode {
}
