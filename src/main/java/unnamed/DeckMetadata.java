package unnamed;

/**
 * Title, artist and artwork read from a deck's file, stamped with the load token of the track.
 */
public final class DeckMetadata {
    public final int token;
    public final String title;
    public final String artist;
    public final byte[] artwork;

    public DeckMetadata(int token, String title, String artist, byte[] artwork) {
        this.token = token;
        this.title = title;
        this.artist = artist;
        this.artwork = artwork;
    }
}
