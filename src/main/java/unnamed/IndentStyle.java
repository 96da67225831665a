package unnamed;

/** A paragraph's first-line and rest-line indents (packed text units). */
public final class IndentStyle {
    public static final IndentStyle DEFAULT = new IndentStyle(0L, 0L);

    public final long firstLine;
    public final long restLine;

    public IndentStyle(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
