package unnamed;

/** An item of an ItemList that ListenerRegistry.itemsMatch compares. */
public interface ListItem {
}
