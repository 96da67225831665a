package unnamed;

/** Load into a deck, as SwitchFunction2 makes it. */
public final class DeckSelectEvent extends PlaybackCommand {
}
