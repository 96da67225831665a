package unnamed;

/** A modifier element that gives the semantics properties of its node (NodeElement2). */
public interface SemanticsOptionsElement {
    SemanticsConfig createOptions();
}
