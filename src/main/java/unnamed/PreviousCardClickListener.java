/*
 * Moves the card pager back one page on each click, reading the current index from the view
 * model's LiveData.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment;

public final class PreviousCardClickListener implements View.OnClickListener {
    public final SmartCardNavigationFragment fragment;

    public PreviousCardClickListener(SmartCardNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int currentPage;
        SmartCardNavigationFragment fragment = this.fragment;
        Integer leaderboardPosition = fragment.getViewModel().getCardIndexView().getValue();
        // A null index counts as page 0. At page 0 the click does nothing; otherwise, for example,
        // index 3 moves to page 2.
        if (leaderboardPosition != null) {
            currentPage = leaderboardPosition;
        } else {
            currentPage = 0;
        }
        if (currentPage > 0) {
            fragment.setCurrentPage(currentPage - 1);
        }
    }
}
