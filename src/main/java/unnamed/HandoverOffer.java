/*
 * Carries handover message 21 and converts it to and from kotlinx.serialization values through its
 * nested Serializer. serializer() returns the single instance built when the class loads; the host
 * profile is encoded as nullable and the decks as a list of DeckSummary.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Message 21 of a handover: revision of the offer, handover id and key (base64), the host's
 * account (absent when signed out) and the decks the new host must load.
 */
public final class HandoverOffer {
    /**
     * Private, so callers reach it through serializer().
     */
    private static final KSerializer<HandoverOffer> SERIALIZER = (KSerializer) new Serializer();
    public int revision;
    public String handoverId;
    public String publicKey;
    public HostProfile host;
    public List<DeckSummary> decks;

    public static KSerializer<HandoverOffer> serializer() {
        return SERIALIZER;
    }

    static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.app.session.HandoverOffer", 23, "revision", "handoverId", "publicKey", "host", "decks");
        }

        @Override
        public final KSerializer[] children() {
            // The host's serializer is wrapped as nullable, so a signed-out host decodes as null;
            // decks use DeckSummary's list serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(HostProfile.SERIALIZER), BuiltinSerializersKt.ListSerializer(DeckSummary.SERIALIZER)};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            HandoverOffer o = new HandoverOffer();
            o.revision = (Integer) v[0];
            o.handoverId = (String) v[1];
            o.publicKey = (String) v[2];
            // A null host passes this cast unchanged, unlike the unboxing cast for revision above
            // it.
            o.host = (HostProfile) v[3];
            o.decks = (List<DeckSummary>) v[4];
            return o;
        }

        @Override
        public final Object[] values(Object value) {
            HandoverOffer o = (HandoverOffer) value;
            return new Object[]{o.revision, o.handoverId, o.publicKey, o.host, o.decks};
        }
    }
}
