/*
 * Keeps the fragment's checklist view model in step with the pager: each page selection is logged
 * and written to the current-position flow.
 */
package unnamed;

import timber.log.Timber;

import androidx.viewpager2.widget.ViewPager2;

import com.zalnovik.learning.observationChecklist.CompetencyDetailsFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CompetencyDetailsFragment fragment;

    public PageChangeListener(CompetencyDetailsFragment competencyDetailsFragment) {
        this.fragment = competencyDetailsFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        Timber.v(ListSizeFormatter.format(i, "OBSERVATION_TAG current position by pager is "));
        MutableStateFlow<Integer> mutableStateFlow = this.fragment.getChecklistViewModel().getCurrentPosition();
        // Writes only when the value differs: with the flow at 2, selecting page 2 leaves it
        // untouched, while selecting page 3 sets it to 3.
        if (((Number) mutableStateFlow.getValue()).intValue() != i) {
            mutableStateFlow.setValue(Integer.valueOf(i));
        }
    }
}
