/*
 * Responds to each change of the session list's filter by updating the sort text view. Its start
 * icon separates ascending creation date from every other order, and its text names the current
 * criterion and direction. Only the fragment's binding is touched, so the fragment's view must
 * exist when a change arrives.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import timber.log.Timber

/** Observes session filter sort changes and updates sort label. */
class SessionSortObserver(val fragment: SessionListFragment) : Observer<Any> {

    /**
     * The cast throws ClassCastException for anything other than the event's EventDetailMetaData; only its
     * learningFilter is read.
     */
    override fun onChanged(it: Any) {
        val learningFilterState = it as EventDetailMetaData
        val learningFilter = learningFilterState.learningFilter
        Timber.d("SessionListFragment -> (onFilterChanged) called")

        val selectedFilterValue = learningFilter
        // The plain icon appears only for ascending CREATE_DATE. Descending date, any title order
        // and any other criterion get the selected icon.
        if (
            selectedFilterValue.trainingSortDirection ==
                FilterTrainingSortDirection.ASCENDING &&
                selectedFilterValue.trainingSortCriteria ==
                FilterTrainingSortCriteria.CREATE_DATE
        ) {
            // Zeros clear the top, right and bottom drawables, leaving only the left icon.
            fragment.binding.sessionListSortTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_new_sort_action,
                0,
                0,
                0,
            )
        } else {
            fragment.binding.sessionListSortTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_new_sort_action_selected,
                0,
                0,
                0,
            )
        }

        val sortLabel = fragment.binding.sessionListSortTextView
        val cachedColor = ThemeColorCache.colors
        val sortCriteria = learningFilter.trainingSortCriteria
        val sortDirection = learningFilter.trainingSortDirection
        // Example: TITLE with DESCENDING gives res_title_z_a, and TITLE with any other direction
        // gives res_title_a_z. CREATE_DATE with ASCENDING gives res_date_asc. Any criterion other
        // than these two falls back to res_date_desc, whatever the direction.
        val labelRes =
            when (sortCriteria) {
                FilterTrainingSortCriteria.TITLE ->
                    if (sortDirection == FilterTrainingSortDirection.DESCENDING) {
                        R.string.res_title_z_a
                    } else {
                        R.string.res_title_a_z
                    }
                FilterTrainingSortCriteria.CREATE_DATE ->
                    if (sortDirection == FilterTrainingSortDirection.DESCENDING) {
                        R.string.res_date_desc
                    } else {
                        R.string.res_date_asc
                    }
                else -> R.string.res_date_desc
            }
        sortLabel.text = fragment.getString(labelRes)
    }
}
