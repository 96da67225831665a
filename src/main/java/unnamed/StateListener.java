package unnamed;

/** Listener for state changes; only the active flag must be implemented. */
public interface StateListener {

    /**
     * The default bodies do nothing, so implementers override only the events they need.
     */
    default void onDataChanged(ViewStateHolder state) {}

    default void onEnter(StateEvent mod) {}

    default void onExit(StateEvent mod) {}

    boolean isActive();

    void setActive(boolean active);
}
