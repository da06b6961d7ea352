/*
 * Moves a card pager to the next card when clicked. The current index and the card count are read
 * from the fragment's view model, and null values count as 0. A move happens only when the current
 * card is not the last one.
 */
package unnamed;

import android.view.View;

import com.zalnovik.learning.lxp.pathway.SmartCardNavigationFragment;

public final class NextCardClickListener implements View.OnClickListener {
    public final SmartCardNavigationFragment fragment;

    public NextCardClickListener(SmartCardNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SmartCardNavigationFragment fragment = this.fragment;
        Integer currentPageValue = fragment.getViewModel().getCardIndexView().getValue();
        int pageCount = 0;
        int currentPage;
        if (currentPageValue != null) {
            currentPage = currentPageValue;
        } else {
            currentPage = 0;
        }
        Integer pageCountValue = fragment.getViewModel().getCardCountView().getValue();
        if (pageCountValue != null) {
            pageCount = pageCountValue;
        }
        // With a count of 3, index 2 is the last card and nothing moves; with a count of 0 or 1,
        // clicks never move.
        if (currentPage < pageCount - 1) {
            // resolveQuizRedirect receives both the current index and the next index, and the page
            // is set to whatever it returns.
            fragment.setCurrentPage(fragment.resolveQuizRedirect(currentPage, currentPage + 1));
        }
    }
}
