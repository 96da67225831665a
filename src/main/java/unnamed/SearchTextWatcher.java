/*
 * Mirrors text edits into a SearchView. onTextChanged copies k0's text into Q0, passes whether it
 * is non-empty to o, adjusts the visibility of p0 and r0, then calls k and n in that order. The
 * before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {

    public SearchView searchView;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean isEmpty;
        SearchView searchView = this.searchView;
        searchView.Q0 = searchView.k0.getText();
        isEmpty = TextUtils.isEmpty(searchView.Q0);
        searchView.o(!isEmpty);
        // p0 is hidden (View.GONE, 8) and r0 shown (View.VISIBLE, 0) only when P0 is set, I0 is
        // clear and the text is empty. Otherwise r0 is hidden and p0 is left as it was.
        if (searchView.P0 && !searchView.I0 && isEmpty) {
            searchView.p0.setVisibility(8);
            searchView.r0.setVisibility(0);
        } else {
            searchView.r0.setVisibility(8);
        }

        searchView.k();
        searchView.n();
        s.toString();
    }
}
