package unnamed;

/** Holds a resource that is released by close. */
public interface ResourceHolder {
    void close();
}
