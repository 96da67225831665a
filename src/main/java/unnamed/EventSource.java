package unnamed;

/** What a SourceWrapper wraps as an Event. */
public interface EventSource {
}
