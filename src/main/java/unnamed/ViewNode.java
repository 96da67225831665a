package unnamed;

/** A modifier node that hosts a view; StateStepper kind 2 stops at the first attached one. */
public interface ViewNode {
}
