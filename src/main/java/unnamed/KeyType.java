package unnamed;

/**
 * The key a SpanKey group is filed under. SpanKey compares keys with equals and hashes them with
 * hashCode; the code names no other member.
 */
public interface KeyType {
}
