/*
 * Runs one action on its SearchView, chosen by kind. Kind 0 calls l() on the view. Any other kind
 * passes null to the view's adapter, but only if that adapter is a SuggestionsAdapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable implements Runnable {
    public SearchView searchView;
    public final byte kind;

    public SearchViewRunnable(byte b) {
        this.kind = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.searchView.l();
                return;
            default:
                CursorAdapter adapter = this.searchView.J0;
                if (adapter instanceof SuggestionsAdapter) {
                    adapter.b(null);
                }
                return;
        }
    }
}
