package unnamed;

/** Told how a metadata load ended. */
public abstract class MetadataLoaderCallback {
    public abstract void onFailure(Throwable throwable);
}
