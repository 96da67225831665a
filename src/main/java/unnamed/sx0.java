package unnamed;

/** An icon, drawn as its glyph. */
public final class sx0 {
    public final String glyph;

    public sx0(String glyph) {
        this.glyph = glyph;
    }
}
