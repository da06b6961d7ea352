package unnamed

import timber.log.Timber

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the Smart Card detail view.
 * It loads the smart card detail and exposes the training actions available for the card.
 */
class SmartCardDetailViewModel @Inject constructor(
    private val trainingRepository: ITrainingRepository,
    private val trainingActionsRepository: ITrainingActionsRepository,
    private val trainingMetaRepository: ITrainingMetaRepository,
    private val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    private val detailViewRepository: ISmartCardDetailViewRepository,
    private val user: User,
    private val storage: SecureStorage,
    httpClientManager: NetworkClient,
    private val appAnalytics: AppAnalytics,
    private val networkUtilWrapper: NetworkUtilWrapper,
) : TrainingViewModel(
    trainingRepository,
    trainingActionsRepository,
    trainingMetaRepository,
    trainingOfflineInformationRepository,
    user
) {

    /**
     * refreshTraining reloads the detail only when this is set. While it is null, only the
     * training is refreshed.
     */
    var smartCard: SmartCardModel? = null

    // MutableStateFlow to hold the detailed state of the Smart Card
    private val _state = MutableStateFlow(DetailViewUiState())
    val state = _state.asStateFlow()

    /**
     * Actions for the current smart card, combined from the detail state and the training actions.
     */
    val edcastLmsCombinedActions: StateFlow<List<TrainingAction>> =
        combine(state, _edcastLmsCombinedActions.asFlow()) { state, unifiedLoAction ->
            state.smartCard?.let { card ->
                Timber.v("UNIFIED LO getEdcastLmsCombinedActions called")
                // "!= true" treats a null paid flag like a paid card, so its actions stay visible.
                // Only an explicit true clears them.
                if (card.isUserNotPaidForCard != true) {
                    // The list is copied before filtering, so the emitted source list itself is
                    // never changed.
                    unifiedLoAction.toMutableList().apply {
                        training?.apply {
                            if (this.type == TrainingType.Video) {
                                // Only Video trainings drop the actions matched by
                                // TrainingActionHiddenFilter. Other types keep the full list.
                                removeAll(TrainingActionHiddenFilter())
                            }
                        }
                    }.toList()
                } else {
                    emptyList()
                }
            } ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Refreshes the training for the given id, then reloads the current smart card detail.
     *
     * @param trainingId The id used to resolve the training key; nothing is refreshed when it is null.
     */
    suspend fun refreshTraining(trainingId: String?) {
        // A null id, or an id with no resolved key, skips the repository refresh. The card detail
        // is still reloaded.
        val key = trainingId?.let { resolveTrainingKey(it) }
        if (key != null) {
            // Awaiting the refresh first means the detail reload below runs after the training
            // refresh has finished.
            trainingRepository.refresh(key, curriculumEventMetaData).await()
        }
        smartCard?.let { card ->
            fetchSmartCardDetail(false, card.smartCardId, card.language?.code)
        }
    }

    /**
     * Fetches the smart card detail through the repository and stores a returned error in the state.
     *
     * @param bypassLoadingState Flag passed on to the repository.
     * @param smartCardId The ID of the smart card to fetch.
     * @param languageTag Language code of the card; an empty string is sent when it is null.
     */
    suspend fun fetchSmartCardDetail(
        bypassLoadingState: Boolean = false,
        smartCardId: String?,
        languageTag: String?,
    ) {
        updateTrainingState(trainingState.value.copy(isLoading = true))
        // The key joins the portal, user id and card id, so the same card gets a different key for
        // each user and portal.
        val key: String = SmartCardModel.makeKey(user.portalString, user.id, smartCardId)
        val (error, errorMsg) = detailViewRepository.fetchSmartCardDetail(
            key,
            smartCardId,
            languageTag ?: "",
            bypassLoadingState
        )
        // isLoading is reset only when the repository call returns normally.
        updateTrainingState(trainingState.value.copy(isLoading = false))
        // An error is written to the state. A successful fetch clears any earlier error and errorMsg.
        if (error != null || errorMsg != null) {
            _state.value = _state.value.copy(
                error = error,
                errorMsg = errorMsg
            )
        } else {
            _state.value = _state.value.copy(
                error = null,
                errorMsg = null
            )
        }
    }
}
