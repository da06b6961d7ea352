package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.services.ICurriculumCompletionProgressService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The unified curriculum detail's header state (UnifiedCurriculumDetailScreen): the curriculum as loaded, its
 * actions, the user's completion progress through it (ICurriculumCompletionProgressService) and whether the load
 * failed; refreshStateSharedFlow closes the screen (true). Written from its callers.
 */
class CurriculumDetailViewModel @Inject constructor(
    val user: User,
    private val completionProgressService: ICurriculumCompletionProgressService,
) : ViewModel() {

    data class UiState(
        val training: Training? = null,
        val actions: List<TrainingAction> = emptyList(),
        val progressPercentage: Float? = null,
        val isError: Boolean = false,
    )

    private val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    val refreshStateSharedFlow = MutableSharedFlow<Boolean>()

    /** The curriculum's load as it comes: a curriculum shown, or a failure with none. */
    fun onCurriculum(resource: Resource<LearningObject>?) {
        val training = resource?.data as? Training
        mutableState.value = mutableState.value.copy(
            training = training ?: mutableState.value.training,
            isError = resource?.status == ResultStatus.ERROR && training == null
        )
        if (training != null && resource?.status == ResultStatus.SUCCESS) loadProgress(training.loId)
    }

    fun onActions(actions: List<TrainingAction>?) {
        mutableState.value = mutableState.value.copy(actions = actions.orEmpty())
    }

    private fun loadProgress(curriculumId: String) {
        viewModelScope.launch {
            val progress = try {
                val response = completionProgressService.api.fetchProgress(curriculumId)
                if (response.isSuccessful) response.body()?.progressPercentage else null
            } catch (e: Exception) {
                null
            }
            if (progress != null) mutableState.value = mutableState.value.copy(progressPercentage = progress)
        }
    }
}
