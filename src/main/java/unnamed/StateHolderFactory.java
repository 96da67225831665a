package unnamed;

/** Makes the state holder a node element attaches to its node. */
public interface StateHolderFactory {
    StateHolder create(SuspendingCollector key);
}
