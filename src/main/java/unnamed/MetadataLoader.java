package unnamed;

/** Loads emoji metadata in the background and tells its callback (EmojiCompat's metadata loader). */
public interface MetadataLoader {
    void load(MetadataLoaderCallback callback);
}
