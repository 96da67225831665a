/*
 * Serializable record of a track's metadata, analysis and stem state. The nested Serializer
 * describes 18 fields by name, supplies one child serializer per field in the same order, builds
 * an instance from a value array and flattens one back into such an array; lazySerializers holds
 * the list serializers those positions need. Besides value equality, hashing and text output, the
 * record offers status checks and decoding of the overview wave.
 */
package unnamed;

import java.util.Base64;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class TrackDetail {
    public static final Serializer Companion = new Serializer();
    /**
     * Indexed by field position: only slots 13 (cues) and 14 (stemNames) are filled, and
     * children() reads exactly those, so the slots must move with any reordering of fields.
     */
    public static final Lazy[] lazySerializers;
    public String id;
    public String title;
    public String artist;
    public Double bpm;
    public String key;
    public Long durationMs;
    public String status;
    public String mime;
    public long sizeBytes;
    public String sha256;
    public String overviewWave;
    public Grid analysisGrid;
    public Grid userGrid;
    public List cues;
    public List stemNames;
    public String stemsStatus;
    public Double lufs;
    public boolean levels;

    static {
        // PUBLICATION lets concurrent first reads each build a serializer, while every caller ends
        // up with the first one published.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // only the cue and stem name lists need their own serializers
        lazySerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null,
                LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(CueMark.Companion)),
                LazyKt.lazy(mode, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)), null, null, null};
    }

    public final boolean statusesMatch() {
        // True only when both the track status and the stem status are in their allowed sets.
        return StatusSets.trackStatuses.contains(status) && StatusSets.stemStatuses.contains(stemsStatus);
    }

    // Stems are ready to download once the console has separated them.
    public final boolean isReady() {
        // Calling equals on the literal makes a null stemsStatus give false instead of throwing.
        return "ready".equals(stemsStatus);
    }

    // Decodes the Base64 overview wave; null when it is missing or not valid Base64.
    public final byte[] decodeOverviewWave() {
        String overviewWave = this.overviewWave;
        byte[] decoded = null;
        if (overviewWave != null) {
            // Failures are captured as a Result failure rather than propagated, so callers never
            // see the decoder's exception.
            Object result;
            try {
                result = Base64.getDecoder().decode(overviewWave);
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }
            if (!(result instanceof kotlin.Result.Failure)) {
                decoded = (byte[]) result;
            }
        }
        return decoded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackDetail)) {
            return false;
        }
        // Fields are compared in declaration order; sizeBytes and levels are primitives compared
        // directly, and the rest go through Objects2.equal.
        TrackDetail other = (TrackDetail) obj;
        if (!Objects2.equal(id, other.id)) {
            return false;
        }
        if (!Objects2.equal(title, other.title)) {
            return false;
        }
        if (!Objects2.equal(artist, other.artist)) {
            return false;
        }
        if (!Objects2.equal(bpm, other.bpm)) {
            return false;
        }
        if (!Objects2.equal(key, other.key)) {
            return false;
        }
        if (!Objects2.equal(durationMs, other.durationMs)) {
            return false;
        }
        if (!Objects2.equal(status, other.status)) {
            return false;
        }
        if (!Objects2.equal(mime, other.mime)) {
            return false;
        }
        if (sizeBytes != other.sizeBytes) {
            return false;
        }
        if (!Objects2.equal(sha256, other.sha256)) {
            return false;
        }
        if (!Objects2.equal(overviewWave, other.overviewWave)) {
            return false;
        }
        if (!Objects2.equal(analysisGrid, other.analysisGrid)) {
            return false;
        }
        if (!Objects2.equal(userGrid, other.userGrid)) {
            return false;
        }
        if (!Objects2.equal(cues, other.cues)) {
            return false;
        }
        if (!Objects2.equal(stemNames, other.stemNames)) {
            return false;
        }
        if (!Objects2.equal(stemsStatus, other.stemsStatus)) {
            return false;
        }
        if (!Objects2.equal(lufs, other.lufs)) {
            return false;
        }
        return levels == other.levels;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain over every field in the same order as equals; the nullable
        // fields handled inline add 0 when null, so equal records hash alike. id is dereferenced
        // directly because the serializer treats it as non-null.
        int hash = HashUtils.hashString(HashUtils.hashString(id.hashCode() * 31, 31, title), 31, artist);
        Double bpm = this.bpm;
        int hash1 = (hash + (bpm == null ? 0 : bpm.hashCode())) * 31;
        String key = this.key;
        int hash2 = (hash1 + (key == null ? 0 : key.hashCode())) * 31;
        Long durationMs = this.durationMs;
        int hash3 = HashUtils.hashString(HashUtils.hashString((hash2 + (durationMs == null ? 0 : durationMs.hashCode())) * 31, 31, status), 31, mime);
        int hash4 = HashUtils.hashString(CodeHelpers.hashLong(sizeBytes, hash3, 31), 31, sha256);
        String overviewWave = this.overviewWave;
        int hash5 = (hash4 + (overviewWave == null ? 0 : overviewWave.hashCode())) * 31;
        Grid analysisGrid = this.analysisGrid;
        int hash6 = (hash5 + (analysisGrid == null ? 0 : analysisGrid.hashCode())) * 31;
        Grid userGrid = this.userGrid;
        int hash7 = HashUtils.hashString(CodeHelpers.hashList(CodeHelpers.hashList((hash6 + (userGrid == null ? 0 : userGrid.hashCode())) * 31, 31, cues), 31, stemNames), 31, stemsStatus);
        Double lufs = this.lufs;
        int hash8 = (hash7 + (lufs != null ? lufs.hashCode() : 0)) * 31;
        return Boolean.hashCode(levels) + hash8;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order in the form name=value.
        return CodeHelpers.startBuilder("TrackDetail(id=", id, ", title=", title, ", artist=").append(artist).append(", bpm=").append(bpm)
                .append(", key=").append(key).append(", durationMs=").append(durationMs).append(", status=").append(status)
                .append(", mime=").append(mime).append(", sizeBytes=").append(sizeBytes).append(", sha256=").append(sha256)
                .append(", overviewWave=").append(overviewWave).append(", analysisGrid=").append(analysisGrid).append(", userGrid=").append(userGrid)
                .append(", cues=").append(cues).append(", stemNames=").append(stemNames).append(", stemsStatus=").append(stemsStatus)
                .append(", lufs=").append(lufs).append(", levels=").append(levels).append(")").toString();
    }

    /**
     * Describes the serial form: the names passed to the superclass, children() and the arrays in
     * build and values all use the same positions, from 0 for id to 17 for levels.
     */
    public static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.console.TrackDetail", 1, "id", "title", "artist", "bpm", "key", "durationMs", "status", "mime", "sizeBytes",
                    "sha256", "overviewWave", "analysisGrid", "userGrid", "cues", "stemNames", "stemsStatus", "lufs", "levels");
        }

        @Override
        public final KSerializer[] children() {
            KSerializer text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer number = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer grid = BuiltinSerializersKt.getNullable(Grid.Companion);
            // id, sizeBytes, cues, stemNames, stemsStatus and levels are not wrapped as nullable;
            // the two grids share one nullable serializer and the two lists come from
            // lazySerializers.
            return new KSerializer[]{StringSerializer.INSTANCE, text, text, number, text, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                    text, text, LongSerializer.INSTANCE, text, text, grid, grid, (KSerializer) lazySerializers[13].getValue(),
                    (KSerializer) lazySerializers[14].getValue(), StringSerializer.INSTANCE, number, BooleanSerializer.INSTANCE};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            TrackDetail t = new TrackDetail();
            t.id = (String) v[0];
            t.title = (String) v[1];
            t.artist = (String) v[2];
            t.bpm = (Double) v[3];
            t.key = (String) v[4];
            t.durationMs = (Long) v[5];
            t.status = (String) v[6];
            t.mime = (String) v[7];
            // Absent values take defaults here and below: 0 for sizeBytes, empty lists for cues
            // and stemNames, an empty stemsStatus, and false for levels, which becomes true only
            // when the value is Boolean.TRUE.
            t.sizeBytes = v[8] == null ? 0L : (Long) v[8];
            t.sha256 = (String) v[9];
            t.overviewWave = (String) v[10];
            t.analysisGrid = (Grid) v[11];
            t.userGrid = (Grid) v[12];
            t.cues = v[13] == null ? CollectionsKt.emptyList() : (List) v[13];
            t.stemNames = v[14] == null ? CollectionsKt.emptyList() : (List) v[14];
            t.stemsStatus = v[15] == null ? "" : (String) v[15];
            t.lufs = (Double) v[16];
            t.levels = Boolean.TRUE.equals(v[17]);
            return t;
        }

        @Override
        public final Object[] values(Object value) {
            TrackDetail t = (TrackDetail) value;
            // Produces values in the same 18 positions that build reads, boxing sizeBytes and
            // levels.
            return new Object[]{t.id, t.title, t.artist, t.bpm, t.key, t.durationMs, t.status, t.mime, t.sizeBytes, t.sha256, t.overviewWave,
                    t.analysisGrid, t.userGrid, t.cues, t.stemNames, t.stemsStatus, t.lufs, t.levels};
        }
    }
}
