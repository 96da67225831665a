/*
 * Gathers thin forwarders to the Kotlin runtime (null-safe equality, comparison, close with
 * suppression, uninitialized-property errors) and to kotlinx.serialization's JSON helpers, several
 * under more than one name. It also holds app helpers: one composable lays out track info per deck
 * in a column, another shows the set's hand-over to a guest. Corner-radius formatting, a PCM
 * reader that turns several encodings into 16-bit samples, and the letter for a cue pad round it
 * out.
 */
package unnamed;

import java.nio.ByteBuffer;
import kotlin.ExceptionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerialFormat;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementSerializersKt;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/** Kotlin's Intrinsics and a few other shared helpers under one name; most forward to the Kotlin runtime. */
public final class Objects2 {

    /**
     * Intrinsics.areEqual is true when both are null, false when only one is, otherwise
     * a.equals(b); the aliases below forward to it too.
     */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean safeEquals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equalsValue(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean matchesType(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isValue(Float a, float b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean floatEquals(Float a, float b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean sameValue(Float a, float b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean sameAs(float a, Float b) {
        return Intrinsics.areEqual(a, b);
    }

    /**
     * Returns -1, 0 or 1 rather than a difference, so it cannot overflow.
     */
    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    public static int compare(long a, long b) {
        return Intrinsics.compare(a, b);
    }

    public static int compareValue(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /**
     * Kotlin's compareValues orders null before any non-null value, then uses compareTo.
     */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }

    /**
     * Closes the resource; when cause is non-null, a failure while closing is added to cause as
     * suppressed instead of replacing it.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    public static void closeSuppressed(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }

    public static void v(Throwable cause, Throwable suppressed) {
        ExceptionsKt.addSuppressed(cause, suppressed);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException naming the property.
     */
    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwNullField(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static JsonDecoder asJsonDecoder(Decoder decoder) {
        return JsonElementSerializersKt.asJsonDecoder(decoder);
    }

    /**
     * The result is dropped: the call only throws when the encoder is not a JSON one.
     */
    public static void verifyEncoder(Encoder encoder) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
    }

    public static void verifyJsonEncoder(Encoder encoder) {
        JsonElementSerializersKt.asJsonEncoder(encoder);
    }

    /**
     * format must be a Json instance, or the cast fails before any lookup.
     */
    public static JsonNamingStrategy buildAlternativeNamesMap(SerialFormat format, SerialDescriptor descriptor) {
        return JsonNamesMapKt.namingStrategy(descriptor, (Json) format);
    }

    /** Hot-cue pads are lettered A to H. */
    /**
     * The waveform section: the track info and waveform of decks A and B and of each other deck
     * that has a view, in deck order, with its title as the status text ("No track loaded" when empty).
     */
    public static void waveformSection(java.util.Map values, DeckState state, java.util.Map deckViews, java.util.LinkedHashMap titles,
            java.util.Map waveforms, Object modifier, androidx.compose.runtime.Composer composer, int flags) {
        // A full-width column with 12 between items; the lambda emits one movable group per shown
        // deck.
        Node.layout(composer, Columns.policy(Arrangements.spacedBy(12.0F), CacheKeys.START, composer, 0),
                SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                    for (ChannelType channel : ChannelType.values()) {
                        // Decks A and B always show, empty or not; other decks only once deckViews
                        // has an entry for them.
                        if (channel.isDeck() && (channel == ChannelType.DECK_A || channel == ChannelType.DECK_B || deckViews.containsKey(channel))) {
                            // Keying the group by channel lets each deck keep its composed state
                            // when another deck appears or goes.
                            composer.startMovableGroup(-1, channel);
                            TrackInfoContent info = new TrackInfoContent();
                            info.deck = (DeckView) deckViews.get(channel);
                            info.statusText = (String) titles.get(channel);
                            info.textColor = Palette.accent(channel);
                            info.paramValues = values;
                            info.channel = channel;
                            // Without a DeckState the info is built with no listener.
                            if (state != null) {
                                info.listener = new TrackListener((byte) 1);
                                info.listener.state = state;
                            }
                            info.invoke(composer, 0);
                            composer.endMovableGroup();
                        }
                    }
                });
    }

    /** Animatable(0f). */
    public static AnimatedFloat newAnimatable() {
        return new AnimatedFloat();
    }

    /**
     * The pad index is added to 'A', so pad 0 is "A" and pad 7 is "H".
     */
    public static String cueLabel(int pad) {
        return String.valueOf((char) ('A' + pad));
    }

    /** A corner radius packs x in the high 32 bits and y in the low 32 bits. */
    public static boolean sameRadius(long a, long b) {
        // Compares the packed bits, so both halves must match exactly.
        return a == b;
    }

    public static String radiusToString(long radius) {
        // The shift and int cast keep just the upper 32 bits, read back as float x.
        float x = Float.intBitsToFloat((int) (radius >> 32));
        float y = Float.intBitsToFloat((int) (radius & 4294967295L));
        // Example: x = y = 4.25 gives "CornerRadius.circular(4.3)", since 42.5 rounds to 43.
        if (x == y) {
            return "CornerRadius.circular(" + oneDecimal(x) + ")";
        }
        return "CornerRadius.elliptical(" + oneDecimal(x) + ", " + oneDecimal(y) + ")";
    }

    private static String oneDecimal(float value) {
        return String.valueOf(Math.round(value * 10.0F) / 10.0F);
    }

    /** One sample at off in the given Android pcm-encoding, as 16-bit. */
    public static short readSample(ByteBuffer pcm, int off, int pcmEncoding) {
        // Codes are Android's AudioFormat encodings: 2 16-bit, 3 8-bit unsigned, 4 float, 21
        // packed 24-bit, 22 32-bit; any other reads as 0.
        switch (pcmEncoding) {
            case 2:
                return pcm.getShort(off);
            case 3:
                // Unsigned 8-bit is centred then scaled: byte 255 gives 127 << 8 = 32512, byte 128
                // gives 0.
                return (short) (((pcm.get(off) & 255) - 128) << 8);
            case 4:
                // Clamping to [-1, 1] first keeps the product within short range; 0.5 gives 16383.
                return (short) (Math.max(-1.0F, Math.min(1.0F, pcm.getFloat(off))) * 32767.0F);
            case 21:
                // Keeps the top two of three little-endian bytes and drops the lowest: bytes 00 34
                // 12 give 0x1234.
                return (short) (pcm.get(off + 1) & 255 | pcm.get(off + 2) << 8);
            case 22:
                return (short) (pcm.getInt(off) >> 16);
            default:
                return 0;
        }
    }

    /**
     * The set's hand-over as a guest sees it (SessionHost.pairingState): the phone taking over in
     * its color, its step and text, with Cancel on the phone taking over (ownId is this phone's id).
     */
    public static void renderStatus(HandoverStatus status, Integer ownId, long color, kotlin.jvm.functions.Function0 onCancel, Object modifier,
            androidx.compose.runtime.Composer composer, int flags, int defaults) {
        // When status.to is this phone's own id, it reads "this phone" instead of a name.
        String who = ownId != null && status.to == ownId ? "this phone" : status.name;
        // Failed and done get fixed wording; any other phase shows progress as a percent, 0.456
        // rounding to 46%.
        String text = status.phase == HandoverPhase.FAILED ? "Couldn't move the set to " + who
                : status.phase == HandoverPhase.DONE ? "The set moved to " + who
                : "Moving the set to " + who + " \u00b7 " + Math.round(status.progress * 100) + "%";
        TextViews.text(text, null, color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        // An optional message follows in the secondary color at 13 sp.
        if (status.message != null) {
            TextViews.text(status.message, null, Palette.textSecondary, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        }
        // Cancel appears only when a handler is given; a kind-8 ModifierElement carries it as its
        // action, padded 8 by 6.
        if (onCancel != null) {
            ModifierElement click = new ModifierElement(8, 0.0F);
            click.action = onCancel;
            TextViews.text("Cancel", SizeModifiers.padding(click, 8.0F, 6.0F), Palette.textSecondary, TextUnits.sp(14), null, null, 0L, null,
                    0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        }
    }
}
