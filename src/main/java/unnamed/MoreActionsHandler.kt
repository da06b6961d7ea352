package unnamed

import com.zalnovik.learning.ilt.EventDetailsFragment
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/**
 * The event's "more" (EventDetailsMenuCallback): the event and its other actions open the more-actions sheet from the
 * event graph, through the first commit's handler of it (EventDetailsShowMoreActionsHandler).
 */
class MoreActionsHandler(private val fragment: EventDetailsFragment) :
    (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit {
    override fun invoke(training: Training, actions: List<TrainingAction>, metaData: CurriculumEventMetaData?, parentName: String) {
        EventDetailsShowMoreActionsHandler(fragment).invoke(training, actions, metaData, parentName)
    }
}
