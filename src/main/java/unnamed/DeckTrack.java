/*
 * Holds one immutable track record with its timing, tempo, key and waveform bytes, and offers a
 * masked copy that keeps chosen fields. Equality compares every field, the waveform by content,
 * while the hash uses only serial and title.
 */
package unnamed;

import java.util.Arrays;

public final class DeckTrack {
    public final String artist;

    /**
     * Null means no tempo; equals treats two nulls as equal.
     */
    public final Float bpm;

    public final String key;

    public final byte[] wave;

    public final float firstBeatMs;

    public final int durationMs;

    public final String title;

    public final int serial;

    static {
        // Runs the constructor once at class load with empty values, which pass its null checks;
        // the instance is not kept.
        new DeckTrack(0, "", "", 0, null, new byte[0], 0.0f, "");
    }

    public DeckTrack(int serial, String title, String artist, int durationMs, Float bpm, byte[] wave, float firstBeatMs, String key) {
        // getClass on each reference throws NullPointerException when that argument is null; bpm
        // alone may be null.
        title.getClass();
        artist.getClass();
        wave.getClass();
        key.getClass();
        this.serial = serial;
        this.title = title;
        this.artist = artist;
        this.durationMs = durationMs;
        this.bpm = bpm;
        this.wave = wave;
        this.firstBeatMs = firstBeatMs;
        this.key = key;
    }

    // Set bits of mask keep the value of track instead of the given argument
    public static DeckTrack copy(DeckTrack track, int serial, Float bpm, byte[] wave, float firstBeatMs, String key, int mask) {
        // Bits 1, 16, 32, 64 and 128 keep serial, bpm, wave, firstBeatMs and key; e.g. mask 33
        // keeps serial and wave and takes the other three from the arguments. Title, artist and
        // duration always come from track.
        int newSerial = (mask & 1) != 0 ? track.serial : serial;
        String newTitle = track.title;
        String newArtist = track.artist;
        int newDurationMs = track.durationMs;
        Float newBpm = (mask & 16) != 0 ? track.bpm : bpm;
        byte[] newWave = (mask & 32) != 0 ? track.wave : wave;
        float newFirstBeatMs = (mask & 64) != 0 ? track.firstBeatMs : firstBeatMs;
        String newKey = (mask & 128) != 0 ? track.key : key;
        newTitle.getClass();
        newArtist.getClass();
        newWave.getClass();
        newKey.getClass();
        return new DeckTrack(newSerial, newTitle, newArtist, newDurationMs, newBpm, newWave, newFirstBeatMs, newKey);
    }

    public final boolean isValid() {
        // A zero duration with an empty title is invalid; either a positive duration or any title
        // is enough.
        return this.durationMs > 0 || this.title.length() > 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DeckTrack) {
            DeckTrack deckTrack = (DeckTrack) obj;
            if (this.serial == deckTrack.serial && Objects2.areEqual(this.title, deckTrack.title) && Objects2.areEqual(this.artist, deckTrack.artist) && this.durationMs == deckTrack.durationMs) {
                Float f = this.bpm;
                Float f2 = deckTrack.bpm;
                if (f == null ? f2 == null : f2 != null && f.floatValue() == f2.floatValue()) {
                    // firstBeatMs uses ==, so NaN never matches and 0.0 matches -0.0.
                    if (Arrays.equals(this.wave, deckTrack.wave) && this.firstBeatMs == deckTrack.firstBeatMs && Objects2.areEqual(this.key, deckTrack.key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only serial and title are mixed, which stays consistent with equals; e.g. serial 2 gives
        // 62 plus the title's hash.
        int hashCode = this.serial * 31;
        return this.title.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.wave);
        StringBuilder sb = new StringBuilder();
        sb.append("DeckTrack(serial=");
        sb.append(this.serial);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", artist=");
        sb.append(this.artist);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", bpm=");
        sb.append(this.bpm);
        sb.append(", wave=");
        sb.append(arrays);
        sb.append(", firstBeatMs=");
        sb.append(this.firstBeatMs);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(")");
        return sb.toString();
    }
}
