package unnamed;

/** A node's measure policy as the layouts name it. */
public interface LayoutPolicy extends NodePolicy {
}
