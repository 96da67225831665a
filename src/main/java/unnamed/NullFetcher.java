/*
 * Fetcher that never supplies a provider: fetch returns null for every request.
 */
package unnamed;

public final class NullFetcher implements Fetcher {
    @Override
    public final Provider fetch(FetchRequest request, int flags) {
        return null;
    }
}
