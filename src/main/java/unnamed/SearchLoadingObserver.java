/*
 * Observer that reacts to loading becoming true by disabling the fragment's action menu item and
 * marking the menu disabled in the view model.
 */
package unnamed;

import android.view.MenuItem;

import com.zalnovik.learning.search.modern.SearchModernFragment;

public final class SearchLoadingObserver implements Observer {
    public final SearchModernFragment fragment;

    public SearchLoadingObserver(SearchModernFragment searchModernFragment) {
        this.fragment = searchModernFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean isLoading = (Boolean) o;
        // A null or false value changes nothing, and this observer never re-enables the menu.
        if (isLoading != null && isLoading.booleanValue()) {
            SearchModernFragment searchModernFragment = this.fragment;
            MenuItem menuItem = searchModernFragment.actionMenuItem;
            if (menuItem != null) {
                menuItem.setEnabled(false);
            }
            // Both the plain flag and the observable state are set, so readers of either one see
            // false.
            searchModernFragment.getViewModel().menuEnabled = false;
            searchModernFragment.getViewModel().menuEnabledState.setValue(Boolean.FALSE);
        }
    }
}
