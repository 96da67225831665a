/*
 * An Event that only holds the EventSource it was built with.
 */
package unnamed;

public final class SourceWrapper implements Event {
    public final EventSource delegate;

    public SourceWrapper(EventSource delegate) {
        this.delegate = delegate;
    }
}
