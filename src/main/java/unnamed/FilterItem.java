package unnamed;

/** An item offered to ActionFunction2 kind 3, the filter that keeps every item. */
public interface FilterItem {
}
