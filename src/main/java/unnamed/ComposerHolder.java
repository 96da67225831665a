package unnamed;

/** The layout node's companion, read before a node is made (the session layouts null-check it). */
public final class ComposerHolder {
    public static final ComposerHolder instance = new ComposerHolder();
}
