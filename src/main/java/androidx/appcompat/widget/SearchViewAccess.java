package androidx.appcompat.widget;

import android.view.View;

/**
 * SearchView's package-private members that the program's SearchView listeners
 * (unnamed.SearchViewFocusForwarder) use, read from SearchView's own package.
 */
public final class SearchViewAccess {
    private SearchViewAccess() {
    }

    /** The listener set with setOnQueryTextFocusChangeListener, or null. */
    public static View.OnFocusChangeListener focusListener(SearchView searchView) {
        return searchView.mOnQueryTextFocusChangeListener;
    }
}
