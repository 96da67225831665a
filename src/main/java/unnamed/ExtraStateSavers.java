/*
 * Each of the first three savers pairs a SemanticsPropertyMapper of its own kind with a restore
 * lambda that rebuilds the value object from the saved Integer.
 */
package unnamed;

/** The remaining text savers of SemanticsPropertyMapper: kind, flag, line break, platform style, motion. */
public final class ExtraStateSavers {
    /**
     * Restoring casts the saved object to Integer and wraps it in a fresh value object; a saved
     * object of another type fails the cast.
     */
    public static final TextSaver KIND_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 15), saved -> {
        KindValue value = new KindValue();
        value.value = (Integer) saved;
        return value;
    });
    public static final TextSaver FLAG_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 12), saved -> {
        FlagValue value = new FlagValue();
        value.value = (Integer) saved;
        return value;
    });
    public static final TextSaver LINE_BREAK_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 13), saved -> {
        LineBreakValue value = new LineBreakValue();
        value.value = (Integer) saved;
        return value;
    });
    /**
     * These two use TextSaver.keep() in place of a mapper and restore lambda.
     */
    public static final TextSaver PLATFORM_STYLE_SAVER = TextSaver.keep();
    public static final TextSaver MOTION_SAVER = TextSaver.keep();
}
