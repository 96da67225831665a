/*
 * Overlays optional paragraph settings onto a base ParagraphStyle. A zero int, a null object, or a
 * line height whose bits under mask 0xff00000000 are zero counts as unset and keeps the base's
 * value. When every argument is unset or equal to the base's, merge returns the base object itself
 * and allocates no new style.
 */
package unnamed;

/**
 * Utility for merging ParagraphStyle objects.
 * Combines properties from a base style and override parameters.
 */
public abstract class ParagraphStyleMerger {

    public static final int ZERO_INT = 0;
    /**
     * Taken from TextDefaults.DEFAULT when the class initializes.
     */
    public static final long DEFAULT_FLAGS;

    static {
        FlagType[] flags = TextDefaults.flagsArray;
        DEFAULT_FLAGS = TextDefaults.DEFAULT;
    }

    public static final ParagraphStyle merge(
            ParagraphStyle base, 
            int alignment, 
            int direction, 
            long lineHeight, 
            TextIndent indent, 
            PlatformParagraphStyle platformStyle, 
            LineHeightStyle lineHeightStyle,
            int lineBreak, 
            int hyphens, 
            TextMotion textMotion) {

        // Return the base style unchanged when no parameter overrides it
        if (alignment == 0 || alignment == base.textAlignment) {
            FlagType[] flags = TextDefaults.flagsArray;
            // A zero unit type in the upper bits marks an unspecified line height
            if (((lineHeight & 0xff00000000L) == 0L || TextDefaults.hasUnit(lineHeight, base.lineHeight))
                    && (indent == null || indent.equals(base.textIndent))
                    && (direction == 0 || direction == base.textDirection)
                    && (platformStyle == null || platformStyle.equals(base.platformStyle))
                    && (lineHeightStyle == null || lineHeightStyle.equals(base.lineHeightStyle))
                    && (lineBreak == 0 || lineBreak == base.lineBreak)
                    && (hyphens == 0 || hyphens == base.hyphens)
                    && (textMotion == null || textMotion.equals(base.textMotion))) {
                return base;
            }
        }

        FlagType[] flags = TextDefaults.flagsArray;
        // Example: a lineHeight of 0 fails the mask test, so base.lineHeight is kept; any value
        // with a set bit under 0xff00000000 replaces it.
        long finalLineHeight = (lineHeight & 0xff00000000L) == 0L ? base.lineHeight : lineHeight;
        TextIndent finalIndent = indent == null ? base.textIndent : indent;
        int finalAlignment = alignment == 0 ? base.textAlignment : alignment;
        int finalDirection = direction == 0 ? base.textDirection : direction;
        
        // Equivalent to falling back to the base's platform style when none is passed; when both
        // are null, the result is null.
        PlatformParagraphStyle finalPlatformStyle = base.platformStyle != null && platformStyle == null
                ? base.platformStyle : platformStyle;
        
        LineHeightStyle finalLineHeightStyle = lineHeightStyle == null ? base.lineHeightStyle : lineHeightStyle;
        int finalLineBreak = lineBreak == 0 ? base.lineBreak : lineBreak;
        int finalHyphens = hyphens == 0 ? base.hyphens : hyphens;
        TextMotion finalTextMotion = textMotion == null ? base.textMotion : textMotion;

        // Reached when at least one argument is set and does not match the base; builds a fresh
        // style from the merged values.
        return new ParagraphStyle(
                finalAlignment,
                finalDirection,
                finalLineHeight,
                finalIndent,
                finalPlatformStyle,
                finalLineHeightStyle,
                finalLineBreak,
                finalHyphens,
                finalTextMotion);
    }
}
