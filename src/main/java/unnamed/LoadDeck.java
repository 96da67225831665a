/*
 * Value type holding one deck. equals compares decks by reference, while hashCode and toString use
 * the deck's own methods, so equal instances always hash alike.
 */
package unnamed;

public final class LoadDeck extends AbstractPad {
    public Deck deck;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LoadDeck) && this.deck == ((LoadDeck) obj).deck;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.deck.hashCode();
    }

    @Override
    public final String toString() {
        return "Load(deck=" + this.deck + ")";
    }
}
