package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.common.LearningRecyclerView
import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/**
 * The event's "more" (EventDetailsMenuCallback): the event and its other actions open the more-actions sheet, as a
 * card's "more" does (LearningRecyclerView.moreActionsCallback), from the event graph.
 */
class MoreActionsHandler(private val fragment: EventDetailsFragment) :
    (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(training: Training, actions: List<TrainingAction>, metaData: CurriculumEventMetaData?, parentName: String) {
        LearningRecyclerView.moreActionsCallback(fragment, R.id.graphEventDetails, fragment.viewModelFactory)
            .invoke(training, actions, metaData, parentName)
    }
}
