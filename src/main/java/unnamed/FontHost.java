package unnamed;

/** What a typeface loader resolves for: its font resolver, and the mutable results it keeps (newest first). */
public final class FontHost {
    public FontResolver lineBreaker;
    public TransformHolder parentNode;
}
