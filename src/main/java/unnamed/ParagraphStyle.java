/*
 * Holds nine paragraph settings fixed in the constructor; by its class comment, a zero int or a
 * null object means a setting is not given.
 */
package unnamed;

/** Paragraph-level text settings; a zero int or a null object means not set. */
public final class ParagraphStyle {
    public final int textAlignment;
    public final int textDirection;
    public final long lineHeight;
    public final TextIndent textIndent;
    public final PlatformParagraphStyle platformStyle;
    public final LineHeightStyle lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotion textMotion;

    /**
     * Each argument is stored as given, with no checks or defaults, so a caller passes 0 or null
     * for any setting it leaves unset.
     */
    public ParagraphStyle(int textAlignment, int textDirection, long lineHeight, TextIndent textIndent,
            PlatformParagraphStyle platformStyle, LineHeightStyle lineHeightStyle, int lineBreak, int hyphens,
            TextMotion textMotion) {
        this.textAlignment = textAlignment;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.textIndent = textIndent;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
        this.lineBreak = lineBreak;
        this.hyphens = hyphens;
        this.textMotion = textMotion;
    }
}
