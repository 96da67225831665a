package unnamed;

/** One registration in a KeyedRegistry; unregister takes it out again. */
public interface RegistrationHandle {
    void unregister();
}
