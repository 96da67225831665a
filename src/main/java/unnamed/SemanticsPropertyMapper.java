/*
 * Acts as many two-argument functions chosen by id, of two kinds. Merge functions combine two
 * values of one semantics property: most keep the first, list properties concatenate, and
 * PaneTitle, IsDialog and IsPopup throw because they can't be merged. Save functions take a
 * SaverScope and a text-style value and return a storable form. Single-field wrappers are
 * unwrapped to their raw value, and compound styles become fixed-order lists whose slots are each
 * saved through TextStateSavers, so a restorer must read those lists in the same slot order. Id 16
 * instead renders into a composition context.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.SaverScope;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SemanticsPropertyMapper implements Function2 {
    public final byte id;

    public SemanticsPropertyMapper(final byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object u, final Object u2) {
        switch (this.id) {
            default: {
                final NodeTraits first = (NodeTraits)u;
                final NodeTraits second = (NodeTraits)u2;
                // The default id keeps the first NodeTraits and discards the second.
                return first;
            }
            case 28: {
                final String s = (String)u;
                final String s2 = (String)u2;
                // PaneTitle has no merge rule, so reaching this case is an error.
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            }
            case 27: {
                final NodeTag first = (NodeTag)u;
                final NodeTag second = (NodeTag)u2;
                // Keeps the first tag, as the other keep-first merges do.
                return first;
            }
            case 26: {
                final List list = (List)u;
                List merge = (List)u2;
                // A null first list returns the second unchanged; otherwise a new list holds the
                // first's items then the second's and leaves both inputs untouched, e.g. [a] and
                // [b, c] give [a, b, c].
                if (list != null) {
                    final ArrayList combined = new ArrayList(list);
                    combined.addAll(merge);
                    merge = combined;
                }
                return merge;
            }
            case 25: {
                final Unit unit = (Unit)u;
                final Unit unit1 = (Unit)u2;
                // Unit values carry no data, so keeping the first loses nothing.
                return unit;
            }
            case 24: {
                final String s = (String)u;
                final String s2 = (String)u2;
                return s;
            }
            case 23: {
                final NodeRole first = (NodeRole)u;
                final NodeRole second = (NodeRole)u2;
                return first;
            }
            case 22: {
                final Unit unit2 = (Unit)u;
                final Unit unit3 = (Unit)u2;
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            }
            case 21: {
                final Unit unit4 = (Unit)u;
                final Unit unit5 = (Unit)u2;
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }
            case 20: {
                final Float n6 = (Float)u;
                // Only the first value is read; the second argument is ignored and not even cast.
                return n6;
            }
            case 19: {
                final List list2 = (List)u;
                List merge = (List)u2;
                // Same concatenation as id 26.
                if (list2 != null) {
                    final ArrayList combined = new ArrayList(list2);
                    combined.addAll(merge);
                    merge = combined;
                }
                return merge;
            }
            case 18: {
                final List list4 = (List)u;
                final List list5 = (List)u2;
                // Unlike ids 19 and 26, a null first list is replaced by the shared empty list,
                // and the result comes from CollectionUtils.concat.
                return CollectionUtils.concat(list4 == null ? DefaultValues2.EMPTY_LIST : list4, list5);
            }
            case 17: {
                final SaverScope scope = (SaverScope)u;
                // The scope is not consulted; the saved form is the annotation's value().
                return ((AnnotationHolder)u2).annotation.value();
            }
            case 16: {
                final ChannelLink link = ChannelType.link;
                final ComposeContext context = (ComposeContext)u;
                // Ignores the second argument, renders with ExactValue.of(1) into the passed
                // context and returns Unit.
                ContentRenderer.render(ExactValue.of(1), context);
                return UnitValue.INSTANCE;
            }
            case 15: {
                final SaverScope scope = (SaverScope)u;
                final KindValue kindValue = (KindValue)u2;
                // Unwraps a KindValue, like the one id 14 builds, to its raw kind.
                return kindValue.value;
            }
            case 14: {
                final Object[] values = new Object[2];
                final SaverScope scope = (SaverScope)u;
                final KindedEntry entry = (KindedEntry)u2;
                final int kind = entry.kind;
                // The raw kind is wrapped in a fresh KindValue so that KIND_SAVER can save it.
                final KindValue kindValue = new KindValue();
                kindValue.value = kind;
                // The store-store fence orders the value write before any later store, including
                // one that publishes the wrapper; every wrapper built below follows the same
                // pattern.
                VarHandle.storeStoreFence();
                values[0] = TextStateSavers.save(kindValue, ExtraStateSavers.KIND_SAVER, scope);
                values[1] = entry.payload;
                // Slot 0 holds the saved kind and slot 1 holds the payload as-is.
                return NodeChain.listOf(values);
            }
            case 13: {
                final SaverScope scope = (SaverScope)u;
                final LineBreakValue lineBreak = (LineBreakValue)u2;
                // Unwraps a LineBreakValue like the one id 7 builds for slot 6.
                return lineBreak.value;
            }
            case 12: {
                final SaverScope scope = (SaverScope)u;
                final FlagValue flagValue = (FlagValue)u2;
                // Unwraps a FlagValue like the one id 11 builds.
                return flagValue.value;
            }
            case 11: {
                final Object[] values = new Object[2];
                final SaverScope scope = (SaverScope)u;
                final LabeledFlag labeledFlag = (LabeledFlag)u2;
                // Slot 0 holds the label as-is; slot 1 holds the flag wrapped in a FlagValue and
                // saved with FLAG_SAVER.
                values[0] = labeledFlag.label;
                final ObjectSaver baseSaver = TextStateSavers.BASE_SAVER;
                final int flag = labeledFlag.flag;
                final FlagValue flagValue = new FlagValue();
                flagValue.value = flag;
                VarHandle.storeStoreFence();
                values[1] = TextStateSavers.save(flagValue, ExtraStateSavers.FLAG_SAVER, scope);
                return NodeChain.listOf(values);
            }
            case 10: {
                final Object[] values = new Object[4];
                final SaverScope scope = (SaverScope)u;
                final LinkStyles linkStyles = (LinkStyles)u2;
                final SpanSettings style = linkStyles.style;
                final ObjectSaver spanSaver = TextStateSavers.SPAN_SAVER;
                // Four slots in fixed order, the plain, focused, hovered and pressed styles, each
                // saved with SPAN_SAVER.
                values[0] = TextStateSavers.save(style, spanSaver, scope);
                values[1] = TextStateSavers.save(linkStyles.focusedStyle, spanSaver, scope);
                values[2] = TextStateSavers.save(linkStyles.hoveredStyle, spanSaver, scope);
                values[3] = TextStateSavers.save(linkStyles.pressedStyle, spanSaver, scope);
                return NodeChain.listOf(values);
            }
            case 9: {
                // Fourteen slots in fixed order: color, font size, weight, style, synthesis,
                // family, features, letter spacing, baseline shift, transform, locales,
                // background, decoration and shadow.
                final Object[] values = new Object[14];
                final SaverScope scope = (SaverScope)u;
                final SpanSettings span = (SpanSettings)u2;
                // Color comes from the color source and is boxed before saving; background is
                // boxed and saved with the same COLOR_SAVER.
                final Color color = Color.box(span.colorSource.color());
                final ValueSaver colorSaver = TextStateSavers.COLOR_SAVER;
                final Object savedColor = TextStateSavers.save(color, colorSaver, scope);
                final TextUnitValue fontSize = TextUnitValue.box(span.fontSize);
                final ValueSaver textUnitSaver = TextStateSavers.TEXT_UNIT_SAVER;
                final Object savedFontSize = TextStateSavers.save(fontSize, textUnitSaver, scope);
                final FontWeightValue fontWeight = span.fontWeight;
                final FontWeightValue defaultWeight = FontWeightValue.DEFAULT;
                final Object savedFontWeight = TextStateSavers.save(fontWeight, TextStateSavers.FONT_WEIGHT_SAVER, scope);
                final Object savedFontStyle = TextStateSavers.save(span.fontStyle, TextStateSavers.FONT_STYLE_SAVER, scope);
                final Object savedFontSynthesis = TextStateSavers.save(span.fontSynthesis, TextStateSavers.FONT_SYNTHESIS_SAVER, scope);
                // Slot 5 is always -1, independent of the span.
                final Integer fontFamily = -1;
                // Font feature settings go into slot 6 as the raw string, not through a saver.
                final String fontFeatures = span.fontFeatures;
                // Letter spacing shares TEXT_UNIT_SAVER with font size.
                final Object savedLetterSpacing = TextStateSavers.save(TextUnitValue.box(span.letterSpacing), textUnitSaver, scope);
                // Baseline shift, transform, locales, decoration and shadow each have their own
                // saver.
                final Object savedBaselineShift = TextStateSavers.save(span.baselineShift, TextStateSavers.BASELINE_SHIFT_SAVER, scope);
                final Object savedTransform = TextStateSavers.save(span.transform, TextStateSavers.TRANSFORM_SAVER, scope);
                final LocaleEntryList locales = span.locales;
                final LocaleEntryList defaultLocales = LocaleEntryList.DEFAULT;
                final Object savedLocales = TextStateSavers.save(locales, TextStateSavers.LOCALE_LIST_SAVER, scope);
                final Object savedBackground = TextStateSavers.save(Color.box(span.background), colorSaver, scope);
                final Object savedDecoration = TextStateSavers.save(span.decoration, TextStateSavers.DECORATION_SAVER, scope);
                final ShadowStyle shadow = span.shadow;
                final ShadowStyle defaultShadow = ShadowStyle.DEFAULT;
                final Object savedShadow = TextStateSavers.save(shadow, TextStateSavers.SHADOW_SAVER, scope);
                values[0] = savedColor;
                values[1] = savedFontSize;
                values[2] = savedFontWeight;
                values[3] = savedFontStyle;
                values[4] = savedFontSynthesis;
                values[5] = fontFamily;
                values[6] = fontFeatures;
                values[7] = savedLetterSpacing;
                values[8] = savedBaselineShift;
                values[9] = savedTransform;
                values[10] = savedLocales;
                values[11] = savedBackground;
                values[12] = savedDecoration;
                values[13] = savedShadow;
                // The list order is the contract: inserting or reordering a slot shifts every
                // later index a restorer reads.
                return NodeChain.listOf(values);
            }
            case 8: {
                final SaverScope scope = (SaverScope)u;
                // Unwraps a LinkValue to its value; the scope is not consulted.
                return ((LinkValue)u2).value;
            }
            case 7: {
                // Nine slots in fixed order: align, direction, line height, indent, platform
                // style, line spacing, line break, hyphens and motion.
                final Object[] values = new Object[9];
                final SaverScope scope = (SaverScope)u;
                final ParagraphSettings paragraph = (ParagraphSettings)u2;
                values[0] = TextStateSavers.save(AlignValue.box(paragraph.align), TextStateSavers.ALIGN_SAVER, scope);
                final int direction = paragraph.direction;
                // Direction, line break and hyphens are plain ints, so each is wrapped in its
                // value class before its saver runs.
                final DirectionValue directionValue = new DirectionValue();
                directionValue.value = direction;
                VarHandle.storeStoreFence();
                // Direction is saved with TextStateSavers' DIRECTION_SAVER, while line break,
                // platform style and motion use ExtraStateSavers.
                values[1] = TextStateSavers.save(directionValue, TextStateSavers.DIRECTION_SAVER, scope);
                values[2] = TextStateSavers.save(TextUnitValue.box(paragraph.lineHeight), TextStateSavers.TEXT_UNIT_SAVER, scope);
                final IndentStyle indent = paragraph.indent;
                final IndentStyle defaultIndent = IndentStyle.DEFAULT;
                values[3] = TextStateSavers.save(indent, TextStateSavers.INDENT_SAVER, scope);
                values[4] = TextStateSavers.save(paragraph.platformStyle, ExtraStateSavers.PLATFORM_STYLE_SAVER, scope);
                final LineSpacingStyle lineSpacing = paragraph.lineSpacing;
                final LineSpacingStyle defaultSpacing = LineSpacingStyle.DEFAULT;
                values[5] = TextStateSavers.save(lineSpacing, TextStateSavers.LINE_SPACING_SAVER, scope);
                final int lineBreak = paragraph.lineBreak;
                final LineBreakValue lineBreakValue = new LineBreakValue();
                lineBreakValue.value = lineBreak;
                VarHandle.storeStoreFence();
                values[6] = TextStateSavers.save(lineBreakValue, ExtraStateSavers.LINE_BREAK_SAVER, scope);
                final int hyphens = paragraph.hyphens;
                final HyphenValue hyphenValue = new HyphenValue();
                hyphenValue.value = hyphens;
                VarHandle.storeStoreFence();
                values[7] = TextStateSavers.save(hyphenValue, TextStateSavers.HYPHEN_SAVER, scope);
                values[8] = TextStateSavers.save(paragraph.motion, ExtraStateSavers.MOTION_SAVER, scope);
                return NodeChain.listOf(values);
            }
            case 6: {
                final SaverScope scope = (SaverScope)u;
                final TransformValue transform = (TransformValue)u2;
                // Ids 6, 5, 4 and 3 each unwrap one single-field value to its raw form for saving.
                return transform.value;
            }
            case 5: {
                final SaverScope scope = (SaverScope)u;
                final SpacingMode mode = (SpacingMode)u2;
                return mode.value;
            }
            case 4: {
                final SaverScope scope = (SaverScope)u;
                final SpacingTrim trim = (SpacingTrim)u2;
                return trim.value;
            }
            case 3: {
                final SaverScope scope = (SaverScope)u;
                final SpacingAlignment alignment = (SpacingAlignment)u2;
                return alignment.value;
            }
            case 2: {
                // Three slots, alignment as a float, then trim, then mode, each wrapped and saved
                // with its own saver.
                final Object[] values = new Object[3];
                final SaverScope scope = (SaverScope)u;
                final LineSpacingStyle style = (LineSpacingStyle)u2;
                final float alignmentValue = style.alignment;
                final SpacingAlignment alignment = new SpacingAlignment();
                alignment.value = alignmentValue;
                VarHandle.storeStoreFence();
                values[0] = TextStateSavers.save(alignment, TextStateSavers.SPACING_ALIGNMENT_SAVER, scope);
                final int trimValue = style.trim;
                final SpacingTrim trim = new SpacingTrim();
                trim.value = trimValue;
                VarHandle.storeStoreFence();
                values[1] = TextStateSavers.save(trim, TextStateSavers.SPACING_TRIM_SAVER, scope);
                final int modeValue = style.mode;
                final SpacingMode mode = new SpacingMode();
                mode.value = modeValue;
                VarHandle.storeStoreFence();
                values[2] = TextStateSavers.save(mode, TextStateSavers.SPACING_MODE_SAVER, scope);
                return NodeChain.listOf(values);
            }
            case 1: {
                final SaverScope scope = (SaverScope)u;
                // A locale entry is saved as its locale's language tag string.
                return ((LocaleEntry)u2).locale.toLanguageTag();
            }
            case 0: {
                final SaverScope scope = (SaverScope)u;
                final List entries = ((LocaleEntryList)u2).entries;
                // Saves each entry in order with LOCALE_ENTRY_SAVER into a list sized to match; an
                // empty list saves as an empty list.
                final ArrayList saved = new ArrayList(entries.size());
                for (int size = entries.size(), i = 0; i < size; ++i) {
                    saved.add(TextStateSavers.save((LocaleEntry)entries.get(i), TextStateSavers.LOCALE_ENTRY_SAVER, scope));
                }
                return saved;
            }
        }
    }
}
