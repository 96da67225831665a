package unnamed;

/**
 * What the deck screen's controls write through: a level key set to a value goes to the set's
 * level store.
 */
public final class DeckState {
    public LinkManager links;

    public final void setLevel(int key, float value) {
        links.setLevel(key, value, false, null);
    }
}
