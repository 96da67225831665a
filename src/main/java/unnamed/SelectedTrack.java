package unnamed;

/** The track selected in the library; its title tells the decks apart. */
public final class SelectedTrack {
    public String title;
}
