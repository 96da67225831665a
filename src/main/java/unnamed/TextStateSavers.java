/*
 * Holds static savers that turn text style parts into saveable values and back. Simple parts are
 * stored as their packed long or int, or kept as they are. Compound parts (line spacing, locale
 * lists, spans) are saved as a list of slots by a SemanticsPropertyMapper kind and are restored
 * here slot by slot through the part savers. save and restore wrap any saver so that null passes
 * through, which lets slots be empty.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.List;

/** Saves text style parts for SemanticsPropertyMapper's saver kinds. */
public final class TextStateSavers {
    /**
     * A keep() saver stores the value object itself and hands it back on restore.
     */
    public static final ObjectSaver BASE_SAVER = TextSaver.keep();
    /**
     * A color round-trips through its packed long, so restore casts the saved form to Long and
     * boxes it again.
     */
    public static final ValueSaver COLOR_SAVER = new TextSaver((scope, value) -> ((Color) value).packedValue, saved -> Color.box((Long) saved));
    /**
     * A text unit is saved as its packed long; box rebuilds a value equal to the original, since
     * equality compares only packed.
     */
    public static final ValueSaver TEXT_UNIT_SAVER = new TextSaver((scope, value) -> ((TextUnitValue) value).packed, saved -> TextUnitValue.box((Long) saved));
    /**
     * A weight is saved as its int, e.g. 700 restores to new FontWeightValue(700).
     */
    public static final Saver FONT_WEIGHT_SAVER = new TextSaver((scope, value) -> ((FontWeightValue) value).weight, saved -> new FontWeightValue((Integer) saved));
    public static final Saver FONT_STYLE_SAVER = TextSaver.keep();
    public static final Saver FONT_SYNTHESIS_SAVER = TextSaver.keep();
    public static final Saver BASELINE_SHIFT_SAVER = TextSaver.keep();
    public static final Saver DECORATION_SAVER = TextSaver.keep();
    public static final Saver SHADOW_SAVER = TextSaver.keep();
    public static final Saver INDENT_SAVER = TextSaver.keep();
    public static final Saver ALIGN_SAVER = new TextSaver((scope, value) -> ((AlignValue) value).value, saved -> AlignValue.box((Integer) saved));
    /**
     * Direction and hyphen values are saved as their int and restored into a fresh object whose
     * value field is set.
     */
    public static final Saver DIRECTION_SAVER = new TextSaver((scope, value) -> ((DirectionValue) value).value, saved -> {
        DirectionValue value = new DirectionValue();
        value.value = (Integer) saved;
        return value;
    });
    public static final Saver HYPHEN_SAVER = new TextSaver((scope, value) -> ((HyphenValue) value).value, saved -> {
        HyphenValue value = new HyphenValue();
        value.value = (Integer) saved;
        return value;
    });
    /**
     * Mapper kind 6 does the saving; restore wraps whatever was saved into a new TransformValue
     * without conversion.
     */
    public static final Saver TRANSFORM_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 6), saved -> {
        TransformValue value = new TransformValue();
        value.value = saved;
        return value;
    });
    /**
     * Mapper kinds 3, 4 and 5 save the parts of line spacing; their restores cast the saved form
     * to Float, Integer and Integer.
     */
    public static final Saver SPACING_ALIGNMENT_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 3), saved -> {
        SpacingAlignment value = new SpacingAlignment();
        value.value = (Float) saved;
        return value;
    });
    public static final Saver SPACING_TRIM_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 4), saved -> {
        SpacingTrim value = new SpacingTrim();
        value.value = (Integer) saved;
        return value;
    });
    public static final Saver SPACING_MODE_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 5), saved -> {
        SpacingMode value = new SpacingMode();
        value.value = (Integer) saved;
        return value;
    });
    // Slots as kind 2 writes them: alignment, trim, mode.
    public static final Saver LINE_SPACING_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 2), saved -> {
        // All three slots must be non-null, since each restored part's value is read directly.
        List slots = (List) saved;
        SpacingAlignment alignment = (SpacingAlignment) restore(slots.get(0), SPACING_ALIGNMENT_SAVER);
        SpacingTrim trim = (SpacingTrim) restore(slots.get(1), SPACING_TRIM_SAVER);
        SpacingMode mode = (SpacingMode) restore(slots.get(2), SPACING_MODE_SAVER);
        return new LineSpacingStyle(alignment.value, trim.value, mode.value);
    });
    /**
     * A locale entry is saved by kind 1 as a language tag string and rebuilt with
     * Locale.forLanguageTag, e.g. "en-US".
     */
    public static final Saver LOCALE_ENTRY_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 1), saved -> new LocaleEntry(java.util.Locale.forLanguageTag((String) saved)));
    public static final Saver LOCALE_LIST_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 0), saved -> {
        List slots = (List) saved;
        ArrayList entries = new ArrayList(slots.size());
        // Each slot is one saved locale entry, restored in order; a null slot becomes a null
        // entry.
        for (Object slot : slots) {
            entries.add(restore(slot, LOCALE_ENTRY_SAVER));
        }
        return new LocaleEntryList(entries);
    });
    // Slots as kind 9 writes them; slot 5 (the font family) is not saved.
    public static final ObjectSaver SPAN_SAVER = new TextSaver(new SemanticsPropertyMapper((byte) 9), saved -> {
        // Slots are read by position, so they must keep the order kind 9 writes; slot 6, the font
        // features, is a plain String.
        List slots = (List) saved;
        SpanSettings span = new SpanSettings();
        Color color = (Color) restore(slots.get(0), COLOR_SAVER);
        // A null color slot restores to null and falls back to Color.Unspecified; colorSource
        // returns the captured long.
        long packedColor = color != null ? color.packedValue : Color.Unspecified;
        span.colorSource = () -> packedColor;
        // The font size slot, like letter spacing, must be present, since its packed field is read
        // directly.
        span.fontSize = ((TextUnitValue) restore(slots.get(1), TEXT_UNIT_SAVER)).packed;
        span.fontWeight = (FontWeightValue) restore(slots.get(2), FONT_WEIGHT_SAVER);
        span.fontStyle = restore(slots.get(3), FONT_STYLE_SAVER);
        span.fontSynthesis = restore(slots.get(4), FONT_SYNTHESIS_SAVER);
        span.fontFeatures = (String) slots.get(6);
        span.letterSpacing = ((TextUnitValue) restore(slots.get(7), TEXT_UNIT_SAVER)).packed;
        span.baselineShift = restore(slots.get(8), BASELINE_SHIFT_SAVER);
        span.transform = (TransformValue) restore(slots.get(9), TRANSFORM_SAVER);
        span.locales = (LocaleEntryList) restore(slots.get(10), LOCALE_LIST_SAVER);
        Color background = (Color) restore(slots.get(11), COLOR_SAVER);
        // A missing background falls back to Color.Unspecified, as the text color does.
        span.background = background != null ? background.packedValue : Color.Unspecified;
        span.decoration = restore(slots.get(12), DECORATION_SAVER);
        span.shadow = (ShadowStyle) restore(slots.get(13), SHADOW_SAVER);
        return span;
    });

    /** The value saved by the saver in the scope; a null value is saved as null. */
    public static Object save(Object value, Saver saver, SaverScope scope) {
        // A null value never reaches the saver, so the save functions above can cast without
        // checks.
        return value == null ? null : saver.save(scope, value);
    }

    /** The value the saver restores from its saved form; null stays null. */
    public static Object restore(Object saved, Saver saver) {
        // The slot restorers above go through here, so a null slot comes back as null instead of
        // reaching a cast.
        return saved == null ? null : saver.restore(saved);
    }
}
