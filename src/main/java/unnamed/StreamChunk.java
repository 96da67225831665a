package unnamed;

/** One chunk a StreamCallback is given; nothing makes or reads one yet. */
public final class StreamChunk {
}
