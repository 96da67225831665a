package unnamed;

/** Whether a touch stream goes to the hosted view, decided on its down event (StateContinuation 26). */
public enum DispatchMode {
    Dispatching,
    NotDispatching
}
