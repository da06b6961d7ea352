package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection

/**
 * The sessions' sort as the event's metadata carries it: the sort label shows the plain icon for the default order
 * (oldest first) and the selected icon for any other, and the sort's name, as SessionSortObserver of another version
 * does (its sortLabel is this binding's sessionListSortTextView).
 */
class EventMetaDataObserver(private val fragment: SessionListFragment) : Observer<EventDetailMetaData> {
    override fun onChanged(value: EventDetailMetaData) {
        val filter = value.learningFilter
        val isDefault = filter.trainingSortDirection == FilterTrainingSortDirection.ASCENDING &&
            filter.trainingSortCriteria == FilterTrainingSortCriteria.CREATE_DATE
        fragment.binding.sessionListSortTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (isDefault) R.drawable.ic_new_sort_action else R.drawable.ic_new_sort_action_selected, 0, 0, 0
        )
        val descending = filter.trainingSortDirection == FilterTrainingSortDirection.DESCENDING
        fragment.binding.sessionListSortTextView.text = fragment.getString(
            when (filter.trainingSortCriteria) {
                FilterTrainingSortCriteria.TITLE -> if (descending) R.string.res_title_z_a else R.string.res_title_a_z
                FilterTrainingSortCriteria.CREATE_DATE -> if (descending) R.string.res_date_desc else R.string.res_date_asc
                else -> R.string.res_date_desc
            }
        )
    }
}
