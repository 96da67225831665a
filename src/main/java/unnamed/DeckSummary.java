/*
 * An immutable record of a deck, a version and a url. Equality and hashing use all three fields.
 * Serializer describes it to kotlinx.serialization as three ordered elements: children gives each
 * element's serializer, values takes a DeckSummary apart in that order, and build puts one back
 * together from decoded values in that order.
 */
package unnamed;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** A deck with a track on it, in a handover offer: the url and version it plays. */
public final class DeckSummary {
    public static final KSerializer<DeckSummary> SERIALIZER = (KSerializer) new Serializer();
    public final int version;
    public final Deck deck;
    public final String url;

    public DeckSummary(int version, Deck deck, String url) {
        this.version = version;
        this.deck = deck;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DeckSummary)) return false;
        DeckSummary other = (DeckSummary) o;
        // deck is an enum constant, so comparing by identity is the same as comparing by value.
        return version == other.version && deck == other.deck && url.equals(other.url);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields equals compares, so equal summaries have equal hashes.
        return Objects.hash(version, deck, url);
    }

    static final class Serializer extends ModelSerializer {
        Serializer() {
            // The element names are listed in the same order as children, build and values, and
            // the three must stay in step.
            super("com.brariria.app.session.DeckSummary", 7, "version", "deck", "url");
        }

        @Override
        public final KSerializer[] children() {
            // Index 0 holds the int version, index 1 the Deck enum written by constant name, and
            // index 2 the url string.
            return new KSerializer[]{IntSerializer.INSTANCE, EnumsKt.createSimpleEnumSerializer("com.brariria.link.Role", Deck.values()), StringSerializer.INSTANCE};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            return new DeckSummary((Integer) v[0], (Deck) v[1], (String) v[2]);
        }

        @Override
        public final Object[] values(Object value) {
            DeckSummary d = (DeckSummary) value;
            // This order matches build's indexes, so a value that is encoded and then decoded
            // comes back equal.
            return new Object[]{d.version, d.deck, d.url};
        }
    }
}
