package unnamed;

public abstract class NodeUtils {
    /** Guards the records copied between snapshots. */
    public static final Object lock = new Object();

    /** The last node of the list, taken off it; null for no list or an empty one. */
    public static ObservableNode pop(NodeList list) {
        if (list == null || list.size == 0) {
            return null;
        }
        return (ObservableNode) list.removeAt(list.size - 1);
    }
}
