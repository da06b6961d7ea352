package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.lxp.IPathwayRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads one pathway card into pathwayDetailState, keeping the card's own ID in pathwayID.
 */
class PathwayViewModel @Inject constructor(
    private val pathwayRepository: IPathwayRepository,
    detailViewRepository: ISmartCardDetailViewRepository,
    networkUtilWrapper: NetworkUtilWrapper,
    user: User,
    appAnalytics: AppAnalytics,
) : CardDetailViewModel(
    detailViewRepository,
    networkUtilWrapper,
    user,
    appAnalytics
) {
    /**
     * The ID of the [SmartCardModel] associated with this detail view
     */
    lateinit var pathwayID: String

    var isPending: Boolean = false

    var hasLoaded: Boolean = false

    internal val mutableDetailState = MutableStateFlow(DetailViewUiState())
    val pathwayDetailState: StateFlow<DetailViewUiState> = mutableDetailState.asStateFlow()

    /** The [kotlinx.coroutines.flow.StateFlow] that stores an error message to be shown */
    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()


    /** Set when the pathway's mark complete was asked for: the next loaded state tells whether it took. */
    var isMarkCompleteRequested: Boolean = false

    /** The id that resuming an assigned pathway starts: the pathway's own card. */
    val leapsId: String get() = pathwayID

    fun updateErrorMessage(message: String?) {
        mutableErrorMessage.value = message
    }

    /** Marks the pathway incomplete (POST /api/v2/cards/{id}/uncomplete), then loads it again. */
    fun markPathwayIncomplete(pathwayId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            val result = repository.doMarkIncomplete(pathwayId)
            setLoading(false)
            if (result.status == ResultStatus.SUCCESS) {
                secondaryDialogState.emit(DialogState(showDialog = true, response = result.data))
                delay(500)
                secondaryDialogState.emit(null)
            } else {
                mutableErrorMessage.value = result.message
            }
        }
    }

    /** Loads the pathway again, so its state and its cards' show what changed. */
    fun updatePathWayState(pathwayID: String) = loadPathway(pathwayID)

    /** Set once the pathway's learning is resumed: whether a required card of it is completed. */
    var resumeEnabled: Boolean = false

    /**
     * Starts the pathway's card on the server (PUT /api/v2/cards/{id}/start) when its learning is resumed; once
     * started, the pathway's action is Resume (PathwayStartLearningCoroutine).
     */
    fun resumeLearning(cardId: String) {
        viewModelScope.launch(Dispatchers.IO) { PathwayStartLearningCoroutine(this@PathwayViewModel, cardId).invoke(this) }
    }

    /** Marks the pathway complete (POST /api/v2/cards/{id}/complete); primaryDialogState tells the result. */
    fun markPathwayComplete(cardId: String, pathwayId: String) {
        isMarkCompleteRequested = true
        launchCard(this, cardId, pathwayId, isComplete = true)
    }

    /**
     * Load the detail view for the given [pathwayID]
     */
    fun loadPathway(pathwayID: String) {
        // Only the first call sets pathwayID. Later calls load the given ID but leave the property
        // alone unless the returned card's ID differs.
        if (!this@PathwayViewModel::pathwayID.isInitialized) {
            this.pathwayID = pathwayID
        }
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)

            val result = pathwayRepository.getPathwayDetails(pathwayID)
            // On failure the previous smartCard stays in the state, and only the error fields
            // change.
            if (result.status != ResultStatus.SUCCESS) {
                launch(Dispatchers.Main) {
                    setLoading(false)
                }

                // Errors are emitted through copy(), so fields other than error and errorMsg keep
                // their last values.
                mutableDetailState.emit(
                    mutableDetailState.value.copy(
                        error = result.error,
                        errorMsg = result.message,
                    )
                )
            } else {
                // The success branch assumes a SmartCardModel result. A null card makes pathwayID
                // an empty string below.
                val card = result.data

                if (pathwayID != card?.smartCardId) {
                    this@PathwayViewModel.pathwayID = card?.smartCardId.orEmpty()
                }

                // A successful load clears any earlier error so the UI stops showing it.
                mutableDetailState.emit(
                    mutableDetailState.value.copy(
                        smartCard = card,
                        error = null,
                        errorMsg = null,
                    )
                )

                setLoading(false)
            }

        }
    }
}
