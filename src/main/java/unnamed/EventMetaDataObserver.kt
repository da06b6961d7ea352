package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection

/**
 * The sessions' sort as the event's metadata carries it: the sort label shows the plain icon for the default order
 * (oldest first) and the selected icon for any other, as SessionSortObserver of another version does.
 */
class EventMetaDataObserver(private val fragment: SessionListFragment) : Observer<EventDetailMetaData> {
    override fun onChanged(value: EventDetailMetaData) {
        val filter = value.learningFilter
        val isDefault = filter.trainingSortDirection == FilterTrainingSortDirection.ASCENDING &&
            filter.trainingSortCriteria == FilterTrainingSortCriteria.CREATE_DATE
        fragment.binding.sessionListSortTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (isDefault) R.drawable.ic_new_sort_action else R.drawable.ic_new_sort_action_selected, 0, 0, 0
        )
    }
}
