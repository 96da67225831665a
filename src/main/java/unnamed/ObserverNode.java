package unnamed;

/** A chain node told when the state it read under observeReads changes. */
public interface ObserverNode {
    default void onObservedReadsChanged() {
    }
}
