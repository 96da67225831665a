package unnamed;

/** A paragraph's style, saved as nine slots by SemanticsPropertyMapper kind 7. */
public final class ParagraphSettings {
    public int align;
    public int direction;
    public long lineHeight;
    public IndentStyle indent;
    public Object platformStyle;
    public LineSpacingStyle lineSpacing;
    public int lineBreak;
    public int hyphens;
    public Object motion;
}
