package unnamed;

/** Gives the provider for a fetch request, or null when it has none. */
public interface Fetcher {
    Provider fetch(FetchRequest request, int flags);
}
