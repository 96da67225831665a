/*
 * One-argument function whose behavior is chosen by the kind byte given at construction. Its kinds
 * set visibility and semantics flags, restore values saved by SwitchBinaryOp, draw a chevron
 * outline, and convert numbers, dp values, offsets and sizes to and from Vector1D and Vector2D.
 * invoke just forwards to convert. Any kind outside 0 to 28, negative ones included, reads a
 * DisplayCheck in the default branch. Several kinds only cast their argument and return Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Set;

public final class ValueConverter implements Function1 {
    public final byte kind;

    public ValueConverter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return convert(value);
    }

    public final Object convert(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (kind) {
            case 0 -> {
                // Kinds 0 and 6 both reject null and set the flags visible.
                Flags flags = (Flags) value;
                flags.getClass();
                flags.visible = true;
                return unit;
            }
            case 1 -> {
                List list = (List) value;
                list.getClass();
                // An empty list restores null. Otherwise at least three entries are read in the
                // order SwitchBinaryOp kind 7 saves them. Names must match Deck constants,
                // or valueOf throws IllegalArgumentException.
                if (list.isEmpty()) {
                    return result;
                }

                Object surfaceName = list.get(0);
                surfaceName.getClass();
                Deck surface = Deck.valueOf((String) surfaceName);
                Object companionName = list.get(1);
                if (companionName != null) {
                    result = Deck.valueOf((String) companionName);
                }

                Object waveform = list.get(2);
                waveform.getClass();
                // A missing or non-Boolean waveform entry throws, while the companion may be null.
                return new ShownSurfaces(surface, (Deck) result, ((Boolean) waveform).booleanValue());
            }
            case 2 -> {
                ScrollInfo info = (ScrollInfo) value;
                return unit;
            }
            case 3 -> {
                ((Set) value).getClass();
                return unit;
            }
            case 4 -> {
                FocusInfo info = (FocusInfo) value;
                return unit;
            }
            case 5 -> {
                DrawArea area = (DrawArea) value;
                area.getClass();
                // Draws a downward chevron whose stroke width is toPixels(3). It runs from (half,
                // half) down to the bottom centre and back up to (width - half, half), inset by
                // half the stroke so the line stays inside the area. For example, a 30 by 20 area
                // with stroke 4 gives points (2, 2), (15, 18) and (28, 2).
                float strokeWidth = area.toPixels(3.0F);
                PathWrapper outline = PathFactory.create();
                float half = strokeWidth / 2.0F;
                outline.path.moveTo(half, half);
                // getSize is read with x from the high 32 bits and y from the low 32 bits, each as
                // raw float bits.
                outline.lineTo(Float.intBitsToFloat((int) (area.getSize() >> 32)) / 2.0F, Float.intBitsToFloat((int) (area.getSize() & 4294967295L)) - half);
                outline.lineTo(Float.intBitsToFloat((int) (area.getSize() >> 32)) - half, half);
                DrawArea.drawPath(area, outline, DrawColors.DEFAULT, new StrokeStyle(strokeWidth, 0.0F, 1, 1, 18), 52);
                return unit;
            }
            case 6 -> {
                Flags flags = (Flags) value;
                flags.getClass();
                flags.visible = true;
                return unit;
            }
            case 7 -> {
                SemanticsReceiver receiver = (SemanticsReceiver) value;
                PropertyRef[] properties = PropertyTable.ENTRIES;
                NodeKey flagKey = NodeKeys.FLAG;
                // Reports FLAG with the value true to the receiver.
                PropertyRef property = PropertyTable.ENTRIES[5];
                Boolean flagValue = Boolean.TRUE;
                flagKey.getClass();
                receiver.onResult(flagKey, flagValue);
                return unit;
            }
            case 8, 9 -> {
                // Negates an Integer; Integer.MIN_VALUE overflows back to itself.
                int number = ((Integer) value).intValue();
                return -number;
            }
            case 10 -> {
                Float number = (Float) value;
                // Unboxing throws on null; otherwise the same Float is returned.
                number.floatValue();
                return number;
            }
            case 11 -> {
                value.getClass();
                List list = (List) value;
                // Restores a TextFieldState from the two-item list saved by SwitchBinaryOp kind 9.
                // Item 0 goes through the text saver's restore and item 1 through the range
                // saver's restore, whose packed selection is reused. An item that is null or equal
                // to Boolean.FALSE counts as absent and then throws NullPointerException at the
                // check that follows.
                Object savedText = list.get(0);
                Result textSaver = Savers.TEXT_SAVER;
                Boolean absent = Boolean.FALSE;
                AnnotatedText text;
                if (Objects2.areEqual(savedText, absent) || savedText == null) {
                    text = null;
                } else {
                    text = (AnnotatedText) ((ActionHandler) textSaver.restore).convert(savedText);
                }

                text.getClass();
                Object savedRange = list.get(1);
                int zeroStart = TextRange.ZERO_START;
                Result rangeSaver = Savers.RANGE_SAVER;
                TextRange range = null;
                if (!Objects2.areEqual(savedRange, absent) && savedRange != null) {
                    range = (TextRange) ((ActionHandler) rangeSaver.restore).convert(savedRange);
                    result = range;
                }

                result.getClass();
                long selection = range.packed;
                return new TextFieldState(text, selection);
            }
            case 12 -> {
                List list = (List) value;
                return unit;
            }
            case 13 -> {
                NodeCoordinates coordinates = (NodeCoordinates) value;
                return unit;
            }
            case 14 -> {
                ((FrameResult) value).getClass();
                return unit;
            }
            case 15 -> {
                CameraRequest request = (CameraRequest) value;
                request.getClass();
                // Unwraps the request's payload, rejecting a null request.
                return request.payload;
            }
            case 16 -> {
                return new Vector1D((float) ((Float) value).floatValue());
            }
            case 17 -> {
                // Converting int to float can round above 2^24; for example, 16777217 becomes
                // 16777216.0.
                float number = ((Integer) value).intValue();
                return new Vector1D(number);
            }
            case 18 -> {
                // The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return (int) ((Vector1D) value).value;
            }
            case 19 -> {
                Dp dp = (Dp) value;
                float number = dp.value;
                return new Vector1D(number);
            }
            case 20 -> {
                return Dp.box(((Vector1D) value).value);
            }
            case 21 -> {
                PackedOffset offset = (PackedOffset) value;
                // Splits the packed long into x from the high 32 bits and y from the low 32 bits,
                // each read as raw float bits.
                return new Vector2D(Float.intBitsToFloat((int) (offset.packed >> 32)), Float.intBitsToFloat((int) (offset.packed & 4294967295L)));
            }
            case 22 -> {
                Vector2D vector = (Vector2D) value;
                float x = vector.x;
                float y = vector.y;
                // For example, x 1.0 and y 2.0 pack to 0x3F80000040000000. Masking y keeps a
                // negative y's sign-extended bits from overwriting x.
                long high = Float.floatToRawIntBits(x);
                // Both floats packed into one long: x in the high half, y in the low half
                long packed = high << 32 | ((long) Float.floatToRawIntBits(y) & 4294967295L);
                PackedOffset offset = new PackedOffset();
                offset.packed = packed;
                // The fence publishes the packed field before the offset is returned.
                VarHandle.storeStoreFence();
                return offset;
            }
            case 23 -> {
                SizeValue size = (SizeValue) value;
                // Uses the same float layout as kind 21: first component high, second low.
                return new Vector2D(Float.intBitsToFloat((int) (size.packed >> 32)), Float.intBitsToFloat((int) (size.packed & 4294967295L)));
            }
            case 24 -> {
                Vector2D vector = (Vector2D) value;
                float x = vector.x;
                float y = vector.y;
                long high = Float.floatToRawIntBits(x);
                // Packs like kind 22, then builds the size from the packed long.
                long packed = high << 32 | ((long) Float.floatToRawIntBits(y) & 4294967295L);
                return SizeValue.fromPacked(packed);
            }
            case 25 -> {
                OffsetValue offset = (OffsetValue) value;
                // Kinds 25 and 26 use the same float packing for offset values.
                return new Vector2D(Float.intBitsToFloat((int) (offset.packed >> 32)), Float.intBitsToFloat((int) (offset.packed & 4294967295L)));
            }
            case 26 -> {
                Vector2D vector = (Vector2D) value;
                float x = vector.x;
                float y = vector.y;
                long high = Float.floatToRawIntBits(x);
                long packed = high << 32 | ((long) Float.floatToRawIntBits(y) & 4294967295L);
                return OffsetValue.fromPacked(packed);
            }
            case 27 -> {
                long packed = ((PackedPair) value).packed;
                // Integer pair: the high 32 bits give x and the low 32 bits give y, and the int
                // cast restores each sign.
                return new Vector2D((int) (packed >> 32), (int) (packed & 4294967295L));
            }
            case 28 -> {
                Vector2D vector = (Vector2D) value;
                // Rounds each coordinate to the nearest int, with halves going up, then packs
                // them. For example, x 1.6 and y -1.4 give 2 and -1, packed as 0x00000002FFFFFFFF,
                // which kind 27 reads back as (2, -1).
                int roundedX = Math.round(vector.x);
                long packed = Math.round(vector.y) & 4294967295L | (long) roundedX << 32;
                return PackedPair.of(packed);
            }
            default -> {
                // Any other kind reads a DisplayCheck's packed long with the same integer layout
                // as kind 27.
                long packed = ((DisplayCheck) value).packed;
                return new Vector2D((int) (packed >> 32), (int) (packed & 4294967295L));
            }
        }
    }
}
