package unnamed;

/** The mixer mapping's slots: the two decks, then the slot that follows the volume (ordinal 2). */
public enum DeckSlot {
    FIRST,
    SECOND,
    VOLUME
}
