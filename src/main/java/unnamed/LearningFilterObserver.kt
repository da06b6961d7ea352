package unnamed

import timber.log.Timber

import com.zalnovik.learning.R
import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.FilterTrainingStatus
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.transcript.LearningsFragment

/**
 * LearningFilterObserver
 *
 * Observes LearningFilter changes and updates the UI accordingly in LearningsFragment.
 * This observer updates the filter status title, status text, and trailing icon based on the selected filter.
 *
 * @constructor Creates a LearningFilterObserver with the given LearningsFragment
 * @param fragment The LearningsFragment containing the UI elements to be updated
 */
class LearningFilterObserver(
    private val fragment: LearningsFragment,
) : Sg2<LearningFilter> {

    /**
     * Called when the LearningFilter changes
     *
     * Updates UI elements based on the new filter selection:
     * - Updates filter status title based on training status
     * - Updates status text based on sort criteria and direction
     * - Updates trailing icon based on training type selection
     *
     * @param filter The new learning filter settings
     */
    override fun onChanged(filter: LearningFilter) {
        Timber.v("LearningsFragment -> (onFilterChanged) called")
        Timber.v("LearningsFragment -> (onFilterChanged) ACTIVE ${filter.trainingStatus}")

        // Update filter status title based on training status
        fragment.binding.filterStatusTitle.text = fragment.getString(
            when (filter.trainingStatus) {
                // The when is used as a value, so it must cover every FilterTrainingStatus; a new
                // status fails to compile until it gets a title here.
                FilterTrainingStatus.ACTIVE -> R.string.active_contents
                FilterTrainingStatus.COMPLETED -> R.string.completed_contents
                FilterTrainingStatus.ARCHIVED -> R.string.archived_contents
                FilterTrainingStatus.REQUIRED -> R.string.required_contents
            }
        )
        // Applied on every filter change, right after the title text is replaced.
        AccessibilityUtils.setHeading(fragment.binding.filterStatusTitle)

        // Update status text based on sort criteria and direction
        fragment.binding.statusText.text = fragment.getString(
            when (filter.trainingSortCriteria) {
                FilterTrainingSortCriteria.TITLE -> {
                    // Only TITLE sorting looks at the direction; any direction other than
                    // DESCENDING shows the A–Z label.
                    if (filter.trainingSortDirection == FilterTrainingSortDirection.DESCENDING) {
                        R.string.res_title_z_a
                    } else {
                        R.string.res_title_a_z
                    }
                }
                // The remaining criteria show one label whatever the sort direction.
                FilterTrainingSortCriteria.DUE_DATE -> R.string.res_dueDate
                FilterTrainingSortCriteria.TRAINING_TYPE -> R.string.res_training_type
                FilterTrainingSortCriteria.TRAINING_STATUS -> R.string.lo_details_status
                FilterTrainingSortCriteria.CREATE_DATE -> R.string.res_date_added
                FilterTrainingSortCriteria.COMPLETION_DATE -> R.string.res_completion_date
                FilterTrainingSortCriteria.ARCHIVED_DATE -> R.string.res_completion_date
            }
        )

        // Update trailing icon based on training type selection
        fragment.binding.trailingIcon.isSelected = filter.trainingType.typeId != 0L
    }
}
