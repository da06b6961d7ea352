/*
 * For each non-null flag, binds it to the filter layout, refreshes the toolbar menu and applies
 * flag-built actions to the children of the training type, subject and language filters.
 */
package unnamed

import com.zalnovik.learning.search.modern.SearchFilterModernFragment

class SearchFilterVisibilityObserver(private val fragment: SearchFilterModernFragment) : (Boolean?) -> Unit {
    override fun invoke(shouldShow: Boolean?) {
        // Null leaves every view as it was.
        if (shouldShow != null) {
            val isVisible = shouldShow
            fragment.binding!!.bind(shouldShow)
            fragment.binding!!.toolbar.invalidateMenu()
            ViewUtils.applyToChildren(fragment.binding!!.filterTrainingType, SetViewEnabledAction(isVisible))
            ViewUtils.applyToChildren(fragment.binding!!.filterSubject, EnabledStateSetter(isVisible))
            ViewUtils.applyToChildren(fragment.binding!!.filterLanguage, ChildViewEnabledToggle(isVisible))
        }
    }
}
