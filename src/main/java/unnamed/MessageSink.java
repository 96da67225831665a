package unnamed;

/** Where a listener's messages would go; EmptyListener keeps one but never writes to it. */
public interface MessageSink {
}
