package unnamed;

/** Takes an int value for a key. */
public interface ee1 {
    void a(Object key, int value);
}
