/*
 * Click handler that moves the search filter screen back one step through its navigation
 * controller.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.search.modern.SearchFilterModernFragment;

public final class SearchFilterBackClickListener implements View.OnClickListener {
    public final SearchFilterModernFragment fragment;

    public SearchFilterBackClickListener(SearchFilterModernFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchFilterModernFragment fragment = this.fragment;
        // The clicked view is not used; only the fragment's navigation controller matters.
        NavigationUtils.findNavController(fragment).navigateBack();
    }
}
