/*
 * Keeps a user's learning filter state. LiveData holds the current filter, a chosen reason and a
 * list of number and text pairs, while plain fields cache lists of ratings, methods, reasons and
 * training types. resetFilter publishes a fresh default filter and clears only the cached training
 * types.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.zalnovik.learning.models.FilterTrainingType
import com.zalnovik.learning.models.LearningFilter
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.common.TrainingActionReason
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.Observation
import javax.inject.Inject
import kotlin.Pair

class LearningFilterViewModel @Inject constructor(
    val user: User
) : androidx.lifecycle.ViewModel() {
    val filterLiveData = MutableLiveData<LearningFilter>()
    val reasonLiveData = MutableLiveData<TrainingActionReason>()
    val pairsLiveData = MutableLiveData<List<Pair<Int, String>>>()

    var ratings: List<Observation.Rating>? = null
    var observationMethods: List<CompetencyItem.ObservationMethod>? = null
    var trainingActionReasons: List<TrainingActionReason>? = null
    var trainingTypes: List<FilterTrainingType>? = null

    init {
        MutableLiveData<Any>()
    }

    fun resetFilter() {
        // Setting value directly requires the main thread, so resetFilter must be called there.
        filterLiveData.value = LearningFilter()
        trainingTypes = null
    }
}
