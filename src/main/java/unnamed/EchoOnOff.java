/*
 * Pad whose identity is its deck: equals, hashCode and toString use deck alone.
 */
package unnamed;

public final class EchoOnOff extends AbstractPad {
    public Deck deck;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EchoOnOff other)) {
            return false;
        }
        // Compares by reference, so two distinct decks never match even if they are equal.
        return deck == other.deck;
    }

    @Override
    public int hashCode() {
        return deck == null ? 0 : deck.hashCode();
    }

    @Override
    public String toString() {
        return "EchoOnOff(deck=" + deck + ")";
    }
}
