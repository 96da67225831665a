/*
 * Holds one deck's state for handover message 22 and converts it to and from kotlinx.serialization
 * values. The nested Serializer supplies the field names, a child serializer per field, and the
 * two conversions between a deck and its value array; HandoverPayload builds its deck list from
 * SERIALIZER.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A deck in message 22 of a handover: its track's url and fields (DeckTrack's, the waveform in
 * Base64), pitch, load token and stem bridge (Base64, absent without one).
 */
public final class HandoverDeck {
    /**
     * Public so HandoverPayload can build its list serializer of decks from it.
     */
    public static final KSerializer<HandoverDeck> SERIALIZER = (KSerializer) new Serializer();
    public Deck deck;
    public String url;
    public int trackId;
    public int pitch;
    public String title;
    public String artist;
    public int durationMs;
    /**
     * Boxed so a missing tempo stays null; its child serializer is the nullable Float one.
     */
    public Float bpm;
    public String analysis;
    public float firstBeatMs;
    public String key;
    public int version;
    /**
     * Null when the deck has no stem bridge; besides bpm, this is the only field whose child
     * serializer is nullable.
     */
    public String bridge;

    static final class Serializer extends ModelSerializer {
        Serializer() {
            // Field names in the order children(), build() and values() index them; adding or
            // moving a field means changing all four lists together.
            super("com.brariria.app.session.HandoverDeck", 4095, "deck", "url", "trackId", "pitch", "title", "artist",
                    "durationMs", "bpm", "analysis", "firstBeatMs", "key", "version", "bridge");
        }

        @Override
        public final KSerializer[] children() {
            // Deck constants are encoded through an enum serializer registered under the Role
            // serial name, one child per field in the order of the names above.
            return new KSerializer[]{EnumsKt.createSimpleEnumSerializer("com.brariria.link.Role", Deck.values()),
                    StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                    StringSerializer.INSTANCE, FloatSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            HandoverDeck d = new HandoverDeck();
            d.deck = (Deck) v[0];
            d.url = (String) v[1];
            // Non-nullable ints and floats unbox here, so a null at any index but 7 or 12 would
            // throw NullPointerException.
            d.trackId = (Integer) v[2];
            d.pitch = (Integer) v[3];
            d.title = (String) v[4];
            d.artist = (String) v[5];
            d.durationMs = (Integer) v[6];
            d.bpm = (Float) v[7];
            d.analysis = (String) v[8];
            d.firstBeatMs = (Float) v[9];
            d.key = (String) v[10];
            d.version = (Integer) v[11];
            d.bridge = (String) v[12];
            return d;
        }

        @Override
        public final Object[] values(Object value) {
            HandoverDeck d = (HandoverDeck) value;
            // Same order as the names, so a deck encoded from this array decodes back to the same
            // fields.
            return new Object[]{d.deck, d.url, d.trackId, d.pitch, d.title, d.artist, d.durationMs, d.bpm, d.analysis,
                    d.firstBeatMs, d.key, d.version, d.bridge};
        }
    }
}
