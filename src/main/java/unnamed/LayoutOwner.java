package unnamed;

/** What a node is attached to: the host view (OwnerView) that measures, draws and feeds it input. */
public interface LayoutOwner {
}
