package unnamed

import com.zalnovik.learning.models.FilterTrainingSortCriteria
import com.zalnovik.learning.models.FilterTrainingSortDirection
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.Training

/**
 * An event's sessions in the order of [filter] (SessionListFragment): by title, or else by the session's start date;
 * descending when the filter says so. Without a filter the list keeps the LMS's order.
 */
fun MainActivityViewModel.getSortedSessionList(trainingData: List<TrainingDataHolder>, filter: LearningFilter?): List<TrainingDataHolder> {
    filter ?: return trainingData
    val sorted = when (filter.trainingSortCriteria) {
        FilterTrainingSortCriteria.TITLE -> trainingData.sortedBy { (it.training as? Training)?.title?.lowercase() }
        else -> trainingData.sortedBy { (it.training as? Training)?.sessionTrainingItem?.startDate }
    }
    return if (filter.trainingSortDirection == FilterTrainingSortDirection.DESCENDING) sorted.reversed() else sorted
}
