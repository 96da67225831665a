/*
 * Identifies a pad by deck, index and the other flag, with equality, hashing and text built from
 * those three fields only.
 */
package unnamed;

public final class LoopPad extends AbstractPad {
    public Deck deck;

    public int index;

    public boolean other;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoopPad) {
                LoopPad pad = (LoopPad) obj;
                // Decks are compared by reference, so two distinct but equal decks make the pads
                // unequal.
                if (deck != pad.deck || index != pad.index || other != pad.other) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null deck; a null deck throws NullPointerException here.
        return Boolean.hashCode(other) + HashHelpers.mixInt(index, deck.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        final Deck deck = this.deck;
        final int index = this.index;
        final boolean other = this.other;
        return "LoopPad(deck=" + deck + ", index=" + index + ", other=" + other + ")";
    }
}
