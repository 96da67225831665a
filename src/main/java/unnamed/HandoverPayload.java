/*
 * Carries handover message 22 and converts it to and from kotlinx.serialization values. Its nested
 * Serializer lists one child serializer per field, nesting HandoverDeck.SERIALIZER for the deck
 * list, and rebuilds or splits the object by position. activeDeck and automixName are the only
 * fields encoded as nullable.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Message 22 of a handover, the JSON ahead of the engine's audio: where the timeline stood (start,
 * position, tempo), the levels, the decks, the deck on Main and the tracks still loading, a fresh
 * key per device staying in the set (id 0 is the old host) and the automix state.
 */
public final class HandoverPayload {
    /**
     * Built once when the class loads and returned by serializer().
     */
    private static final KSerializer<HandoverPayload> SERIALIZER = (KSerializer) new Serializer();
    public long startedAt;
    public long position;
    public double tempo;
    public Map<Integer, Float> settings;
    public List<HandoverDeck> decks;
    public Deck activeDeck;
    public List<String> queue;
    public Map<Integer, String> peerKeys;
    public boolean automixOn;
    public String automixName;
    public List<String> automixQueue;

    public static KSerializer<HandoverPayload> serializer() {
        return SERIALIZER;
    }

    static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.app.session.HandoverPayload", 1503, "startedAt", "position", "tempo", "settings", "decks",
                    "activeDeck", "queue", "peerKeys", "automixOn", "automixName", "automixQueue");
        }

        @Override
        public final KSerializer[] children() {
            // Order must match the names in the constructor: longs for startedAt and position, a
            // double tempo, then the maps and lists; activeDeck reuses HandoverDeck's Deck enum
            // serializer, here made nullable.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, DoubleSerializer.INSTANCE,
                    BuiltinSerializersKt.MapSerializer(IntSerializer.INSTANCE, FloatSerializer.INSTANCE),
                    BuiltinSerializersKt.ListSerializer(HandoverDeck.SERIALIZER),
                    BuiltinSerializersKt.getNullable(EnumsKt.createSimpleEnumSerializer("com.brariria.link.Role", Deck.values())),
                    BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.MapSerializer(IntSerializer.INSTANCE, StringSerializer.INSTANCE),
                    BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            HandoverPayload p = new HandoverPayload();
            // startedAt, position, tempo and automixOn unbox, so a null at index 0, 1, 2 or 8
            // would throw NullPointerException.
            p.startedAt = (Long) v[0];
            p.position = (Long) v[1];
            p.tempo = (Double) v[2];
            p.settings = (Map<Integer, Float>) v[3];
            p.decks = (List<HandoverDeck>) v[4];
            // May be null, since its child serializer is the nullable one.
            p.activeDeck = (Deck) v[5];
            p.queue = (List<String>) v[6];
            p.peerKeys = (Map<Integer, String>) v[7];
            p.automixOn = (Boolean) v[8];
            p.automixName = (String) v[9];
            p.automixQueue = (List<String>) v[10];
            return p;
        }

        @Override
        public final Object[] values(Object value) {
            HandoverPayload p = (HandoverPayload) value;
            // Mirrors build's order, so encoding these values and decoding them again yields the
            // same fields.
            return new Object[]{p.startedAt, p.position, p.tempo, p.settings, p.decks, p.activeDeck, p.queue, p.peerKeys,
                    p.automixOn, p.automixName, p.automixQueue};
        }
    }
}
