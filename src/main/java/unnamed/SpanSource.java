package unnamed;

/** A span the trie files under its keys, one per index. */
public interface SpanSource {
    int keyAt(int index);
}
