package unnamed;

/** Hands a cleaner and a value on (StateContinuation 23). */
public interface Controller2 {
    void handle(ResourceCleaner cleaner, Object value);
}
