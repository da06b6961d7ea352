/*
 * Check-change listener for one filter button on the modern search filter screen. It restyles the
 * button, flags that the filters changed, and forwards the item, its filter type and the new
 * checked state to the fragment.
 */
package unnamed;

import android.widget.CompoundButton;

import com.zalnovik.learning.models.TrainingFilterItem;
import com.zalnovik.learning.models.TrainingSearchCriteria;
import com.zalnovik.learning.search.modern.SearchFilterModernFragment;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchFilterModernFragment fragment;
    public final TrainingFilterItem item;
    public final TrainingSearchCriteria.FilterType filterType;

    public FilterCheckListener(SearchFilterModernFragment fragment, TrainingFilterItem item, TrainingSearchCriteria.FilterType filterType) {
        this.fragment = fragment;
        this.item = item;
        this.filterType = filterType;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SearchFilterModernFragment searchFilterModernFragment = this.fragment;
        // The background comes from the fragment for the new state, so the checked and unchecked
        // looks are defined in one place.
        compoundButton.setBackground(searchFilterModernFragment.getCheckedBackground(isChecked));
        // TRUE is set on every toggle, including when a filter is unchecked.
        searchFilterModernFragment.getViewModel().filtersChanged.setValue(Boolean.TRUE);
        searchFilterModernFragment.onFilterChecked(this.item, this.filterType, isChecked);
    }
}
