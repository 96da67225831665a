package unnamed;

/** An event sink's state SuspendingContinuation keeps across a suspension of EventSink.handle. */
public interface EventState {
}
