/*
 * A cue condition keyed by deck, pad index and a boolean flag, with equality, hashing and a text
 * form over those three fields.
 */
package unnamed;

public final class LoopPad2 extends CueCondition {
    public Deck deck;
    public int index;
    public boolean other;

    @Override
    public final boolean equals(final Object wu) {
        boolean b = true;
        if (wu == this) {
            b = true;
        }
        else {
            if (!(wu instanceof LoopPad2)) {
                return false;
            }
            final LoopPad2 loopPad2 = (LoopPad2)wu;
            // Decks are compared by reference, not by equals, so two distinct Deck objects make
            // the pads unequal even if they compare equal.
            if (this.deck != loopPad2.deck) {
                b = false;
            }
            else if (this.index != loopPad2.index) {
                b = false;
            }
            else if (this.other != loopPad2.other) {
                b = false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The deck hash times 31 is mixed with the index, then the flag's Boolean hash is added;
        // deck must be non-null.
        final int n = this.deck.hashCode() * 31;
        final int mixed = HashHelpers.mixInt(this.index, n, 31);
        return Boolean.hashCode(this.other) + mixed;
    }

    @Override
    public final String toString() {
        final Deck deck = this.deck;
        final int index = this.index;
        final boolean other = this.other;
        final StringBuilder sb = new StringBuilder();
        sb.append("LoopPad(deck=");
        sb.append(deck);
        sb.append(", index=");
        sb.append(index);
        sb.append(", other=");
        sb.append(other);
        sb.append(")");
        return sb.toString();
    }
}
