package unnamed;

/** A task run by SecureTokenCodec's queue kinds. */
public interface TaskRunner {
    void run();
}
