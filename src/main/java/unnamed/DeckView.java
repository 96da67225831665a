/*
 * Pairs a deck's track with an optional playhead as a value object compared and hashed on both
 * fields.
 */
package unnamed;

public final class DeckView {
    public final DeckTrack track;
    public final DeckPlayhead playhead;

    public DeckView(final DeckTrack track, final DeckPlayhead playhead) {
        this.track = track;
        this.playhead = playhead;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeckView)) {
            return false;
        }
        final DeckView deckView = (DeckView)object;
        return Objects2.areEqual(this.track, deckView.track) && Objects2.areEqual(this.playhead, deckView.playhead);
    }

    @Override
    public final int hashCode() {
        // The track is hashed directly and must not be null; a null playhead adds 0, so a track
        // hashing to 7 with no playhead gives 7 * 31 = 217.
        final int n = this.track.hashCode() * 31;
        final DeckPlayhead playhead = this.playhead;
        int hashCode;
        if (playhead == null) {
            hashCode = 0;
        }
        else {
            hashCode = playhead.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public final String toString() {
        return "DeckView(track=" + this.track + ", playhead=" + this.playhead + ")";
    }
}
