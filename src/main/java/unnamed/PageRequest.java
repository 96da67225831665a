/*
 * Holds one track record that the Serializer companion builds from, and reads back into, eight
 * values in a fixed order with id first. build fills the fields from that positional array and
 * values returns them in the same order. equals and hashCode both work on this array, so every
 * field counts towards equality, while toString shows only id, title and status.
 * decodeOverviewWave turns the stored Base64 text into bytes each time it is called.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A track as listed by GET /api/tracks and inside a set; id is required.
 */
public final class PageRequest {
    public static final Serializer Companion = new Serializer();
    public String id;
    public String title;
    public String artist;
    public Double bpm;
    public String key;
    public Long durationMs;
    public String status;
    public String overviewWave;

    // Decodes the Base64 overview wave; null when it is missing or not valid Base64.
    public final byte[] decodeOverviewWave() {
        try {
            // The Base64 decoder throws IllegalArgumentException on malformed text; catching it
            // makes a bad wave read as null, the same as a missing one.
            return overviewWave != null ? java.util.Base64.getDecoder().decode(overviewWave) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test short-circuits, so values(obj) only casts a PageRequest; the boxed
        // Double and Long fields compare by equals, so two tracks with equal field values are
        // equal.
        return obj instanceof PageRequest && java.util.Arrays.equals(Companion.values(this), Companion.values(obj));
    }

    @Override
    public final int hashCode() {
        return java.util.Arrays.hashCode(Companion.values(this));
    }

    @Override
    public final String toString() {
        return "PageRequest(id=" + id + ", title=" + title + ", status=" + status + ")";
    }

    public static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.console.Track", 1, "id", "title", "artist", "bpm", "key", "durationMs", "status", "overviewWave");
        }

        @Override
        public final KSerializer[] children() {
            KSerializer text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // The order here must match the names given to super and the indices used in build and
            // values: id in slot 0 is the only non-nullable value, bpm is a nullable Double,
            // durationMs a nullable Long, and the rest are nullable strings.
            return new KSerializer[]{StringSerializer.INSTANCE, text, text, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), text,
                    BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), text, text};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            PageRequest track = new PageRequest();
            // Each index follows the children order, so reordering a field means changing
            // children, build and values together.
            track.id = (String) v[0];
            track.title = (String) v[1];
            track.artist = (String) v[2];
            track.bpm = (Double) v[3];
            track.key = (String) v[4];
            track.durationMs = (Long) v[5];
            track.status = (String) v[6];
            track.overviewWave = (String) v[7];
            return track;
        }

        @Override
        public final Object[] values(Object value) {
            PageRequest t = (PageRequest) value;
            return new Object[]{t.id, t.title, t.artist, t.bpm, t.key, t.durationMs, t.status, t.overviewWave};
        }
    }
}
