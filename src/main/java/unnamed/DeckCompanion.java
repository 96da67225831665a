package unnamed;

/** Companion of {@link Deck}; its helpers are static on Deck. */
public final class DeckCompanion {
}
