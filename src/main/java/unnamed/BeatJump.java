/*
 * Value object that pairs a deck with a beat count, and builds its equality, hashing and text from
 * both fields.
 */
package unnamed;

public final class BeatJump extends AbstractPad {
    public Deck deck;
    public float beats;

    @Override
    public final String toString() {
        return "BeatJump(deck=" + this.deck + ", beats=" + this.beats + ")";
    }

    @Override
    public final int hashCode() {
        return (this.deck.hashCode() * 31 + Float.hashCode(this.beats));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BeatJump)) return false;
        BeatJump that = (BeatJump) other;
        // Decks compare by identity and beats by Float.compare, so NaN equals NaN while 0.0f and
        // -0.0f differ, which matches the Float.hashCode used in hashCode.
        return this.deck == that.deck && Float.compare(this.beats, that.beats) == 0;
    }
}
