/*
 * Holds one training's detail state for a screen. loadTraining builds a key from the user's
 * portal, user id and training id, keeps the stored training, and exposes live data for the
 * learning object, meta and offline information. refreshActions swaps the actions source that
 * feeds a shared mediator, so mediator observers keep one subscription while each refresh replaces
 * the upstream. A separate state flow carries the combined action state and is replaced whole
 * through updateState. loadTraining has to run before refreshActions for curriculum event metadata
 * to reach the actions fetch.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

open class TrainingDetailBaseViewModel @Inject constructor(
    private val trainingRepository: ITrainingRepository,
    private val actionsRepository: ITrainingActionsRepository,
    private val metaRepository: ITrainingMetaRepository,
    private val offlineRepository: ITrainingOfflineInformationRepository,
    val user: User
) : androidx.lifecycle.ViewModel() {

    var curriculumEventMeta: CurriculumEventMetaData? = null

    var training: Training? = null

    var learningObjectFlow: LiveData<Resource<LearningObject>>? = null

    var trainingMetaFlow: LiveData<TrainingMeta>? = null

    var offlineInfoFlow: LiveData<TrainingOfflineInformation>? = null

    var actionsFlow: LiveData<Resource<List<TrainingAction>?>>? = null

    private var initialized = false

    internal val mediator = MediatorLiveData<Resource<List<TrainingAction>?>>()


    val mutableState = MutableStateFlow(ActionStateCopier())
    val state = mutableState.asStateFlow()

    fun updateState(galaxyCombinedState: ActionStateCopier) {
        mutableState.value = galaxyCombinedState
    }

    fun makeTrainingKey(trainingId: String): String = Training.makeKey(user.portalString, user.id, trainingId)

    fun loadTraining(trainingId: String, curriculumEventMetaData: CurriculumEventMetaData?) {
        // A null argument keeps the stored metadata rather than clearing it.
        if (null != curriculumEventMetaData) {
            curriculumEventMeta = curriculumEventMetaData
        }
        // Only a stored Training replaces the field; a missing entry or one of another type leaves
        // the earlier training in place.
        trainingRepository.get(makeTrainingKey(trainingId))?.let {
            if (it is Training) {
                training = it as Training?
            }
        }
        learningObjectFlow = trainingRepository.fetch(makeTrainingKey(trainingId))
        trainingMetaFlow = metaRepository.fetchLocal(makeTrainingKey(trainingId))
        offlineInfoFlow = offlineRepository.fetchLocal(makeTrainingKey(trainingId))
    }

    fun refreshActions(training: Training, forceRefresh: Boolean?) {
        // The old source is detached first so that an earlier fetch stops pushing values into the
        // mediator after the refresh.
        actionsFlow?.also {
            mediator.removeSource(it)
        }
        actionsFlow = actionsRepository.fetch(training, true, curriculumEventMeta, forceRefresh)
        actionsFlow?.also {
            mediator.addSource(it, ActionsUpdateHandler(training, forceRefresh, this))
        }
    }
}
