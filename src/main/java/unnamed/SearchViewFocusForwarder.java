/*
 * Relays focus changes to the SearchView's own focus listener, passing the SearchView as the
 * source instead of the view that changed; nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewAccess;

public final class SearchViewFocusForwarder implements View.OnFocusChangeListener
{
    public SearchView searchView;

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        final SearchView searchView = this.searchView;
        final View.OnFocusChangeListener listener = SearchViewAccess.focusListener(searchView);
        if (listener != null) {
            listener.onFocusChange(searchView, b);
        }
    }
}
