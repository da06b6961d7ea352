package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingDetailRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The view model that a training's details screen shares with its sections (DetailsSectionModernFragment reads it
 * from its parent): the app's stored preferences (price_preference, credit_preference gate the price, training
 * units and credits rows), the training shown and the curriculum it was opened from, and the details' key.
 */
class DetailsFragmentViewModel @Inject constructor(
    val storage: SecureStoragePreferences,
    private val trainingDetailRepository: ITrainingDetailRepository,
    private val trainingRepository: ITrainingRepository,
    private val actionsRepository: ITrainingActionsRepository,
    private val metaRepository: ITrainingMetaRepository,
) : ViewModel() {

    var training: Training? = null

    var curriculumEventMeta: CurriculumEventMetaData? = null

    /** The key the training's rows are stored under (portal, user and loId). */
    fun makeTrainingKey(loId: String): String = trainingDetailRepository.keyFromObject(loId)

    // The unified curriculum detail loads its curriculum through it: the training as the LMS answers
    // (learningObjectFlow), its meta, its actions once the training is known (mediator) and whether a load is under way.
    val learningObjectFlow = MediatorLiveData<Resource<LearningObject>>()

    var trainingMetaFlow: LiveData<TrainingMeta>? = null

    val mediator = MediatorLiveData<List<TrainingAction>?>()

    private val refreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = refreshing.asStateFlow()

    private var trainingSource: LiveData<Resource<LearningObject>>? = null
    private var actionsSource: LiveData<Resource<List<TrainingAction>?>>? = null

    /** Loads training [trainingId] again from the LMS (and its actions with it); [curriculumEventMetaData], if given, is kept. */
    fun loadTraining(trainingId: String, curriculumEventMetaData: CurriculumEventMetaData?) {
        curriculumEventMetaData?.let { curriculumEventMeta = it }
        val key = makeTrainingKey(trainingId)
        refreshing.value = true
        trainingSource?.let { learningObjectFlow.removeSource(it) }
        val source = trainingRepository.fetch(key)
        trainingSource = source
        learningObjectFlow.addSource(source) { resource ->
            learningObjectFlow.value = resource
            if (resource.status != ResultStatus.LOADING) refreshing.value = false
            (resource.data as? Training)?.let { loaded ->
                val reload = training == null || resource.status == ResultStatus.SUCCESS
                training = loaded
                if (reload && resource.status != ResultStatus.LOADING) loadActions(loaded)
            }
        }
        trainingMetaFlow = metaRepository.fetchLocal(key)
    }

    private fun loadActions(training: Training) {
        actionsSource?.let { mediator.removeSource(it) }
        val source = actionsRepository.fetch(training, true, curriculumEventMeta)
        actionsSource = source
        mediator.addSource(source) { resource -> if (resource.status != ResultStatus.LOADING) mediator.value = resource.data }
    }
}
