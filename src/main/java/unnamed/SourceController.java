package unnamed;

/** Takes the requests sent to one capture source. */
public interface SourceController {
    void accept(Object request);
}
