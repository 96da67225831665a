package unnamed;

/** A text span's style, saved as fourteen slots by SemanticsPropertyMapper kind 9. */
public final class SpanSettings {
    /** Gives the span's colour (packed) when it is saved or drawn. */
    public interface ColorSource {
        long color();
    }

    public ColorSource colorSource;
    public long fontSize;
    public FontWeightValue fontWeight;
    public Object fontStyle;
    public Object fontSynthesis;
    public String fontFeatures;
    public long letterSpacing;
    public Object baselineShift;
    public TransformValue transform;
    public LocaleEntryList locales;
    public long background;
    public Object decoration;
    public ShadowStyle shadow;
}
