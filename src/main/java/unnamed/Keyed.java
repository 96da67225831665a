package unnamed;

/** A group that has a key (SpanKey); it adds no member of its own. */
public interface Keyed {
}
