/*
 * Names one pad-mode slot by value. Two keys are equal when deck, name, channel and slot all
 * match, so keys built separately can find the same hash-map entry.
 */
package unnamed;

import java.util.Objects;

/** A pad-mode slot of one output: deck, mode name, status byte and slot. */
public class CueKey {
    public final Deck deck;
    public final String name;
    public final int channel;
    public final int slot;

    public CueKey(Deck deck, String name, int channel, int slot) {
        this.deck = deck;
        this.name = name;
        this.channel = channel;
        this.slot = slot;
    }

    @Override
    public boolean equals(Object other) {
        // deck is compared by identity and name by Objects.equals, so two null names match.
        return other instanceof CueKey && ((CueKey) other).deck == deck && Objects.equals(((CueKey) other).name, name)
                && ((CueKey) other).channel == channel && ((CueKey) other).slot == slot;
    }

    @Override
    public int hashCode() {
        return Objects.hash(deck, name, channel, slot);
    }
}
