package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingMeta
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The unified LO detail's view model: an LMS learning object shown as its LXP card. It loads the card (the
 * smart-card detail, in the language chosen) and the LMS training behind it (the base's training, meta and actions),
 * hands the actions tapped to the screen, which runs them as a training card does, and tells the screen what to say
 * (the private tag's message). Written from its callers (UnifiedLoDetailFragment, UnifiedLoDetailScreen).
 */
class LoDetailsViewModel @Inject constructor(
    trainingRepository: ITrainingRepository,
    private val actionsRepository: ITrainingActionsRepository,
    private val metaRepository: ITrainingMetaRepository,
    offlineRepository: ITrainingOfflineInformationRepository,
    user: User,
    private val cardRepository: ISmartCardDetailViewRepository,
    private val appAnalytics: AppAnalytics,
    private val context: Context,
) : TrainingDetailBaseViewModel(trainingRepository, actionsRepository, metaRepository, offlineRepository, user) {

    data class ScreenState(
        val smartCardModel: SmartCardModel? = null,
        val loading: Boolean = true,
        val errorMessage: String? = null,
    )

    private val mutableScreenState = MutableStateFlow(ScreenState())
    val screenState = mutableScreenState.asStateFlow()

    /** The details' state (UnifiedLoDetailContent): the card and its load's error. */
    private val mutableDetailState = MutableStateFlow(DetailViewUiState(loading = true))
    val detailStateFlow = mutableDetailState.asStateFlow()

    /** The card loaded, which a page of the card pager checks (locked or unavailable: no actions). */
    private val mutableSmartCardModel = MutableStateFlow<SmartCardModel?>(null)
    val smartCardModelFlow = mutableSmartCardModel.asStateFlow()

    /** The card's bookmark (loaded with the card; the card's social state hands its changes on, onBookmarkState). */
    private val mutableBookmarkState = MutableStateFlow(false)
    val bookmarkStateFlow = mutableBookmarkState.asStateFlow()

    /** The training's own state: an action running, how the last one ended. */
    val trainingMeta: LiveData<TrainingMeta>?
        get() = trainingMetaFlow

    /** Why the card could not be loaded. */
    val errorMessage: LiveData<String>? = MutableLiveData()

    /** The details' analytics event is sent once per view model (the fragment sets it). */
    var initialized = false

    /** Content changed size (a card or training loaded): the fragment lays its view out again. */
    private val layoutUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val layoutUpdateFlow = layoutUpdates.asSharedFlow()

    /** A training action tapped, with its training: the screen runs it (TrainingCommandFactory needs the activity). */
    private val actionRequests = MutableSharedFlow<Pair<TrainingAction, Training>>(extraBufferCapacity = 1)
    val actionRequestFlow = actionRequests.asSharedFlow()

    /** A message the screen shows (a string resource). */
    private val mutableMessages = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val messages = mutableMessages.asSharedFlow()

    private var cardId: String? = null
    private val trainingLoaded = TrainingLoadedObserver(this)

    fun getThemeColors(): Pair<Int, Int> = ThemeColorCache.colorsOf(user, context)

    fun trackAnalyticsEvent(
        curriculumEventMetaData: CurriculumEventMetaData?,
        navigationSource: String,
        eventName: AppAnalytics.AmplitudeEventType,
        trainingType: String?,
        trainingLoId: String,
    ) {
        val properties = AmplitudeEventTracker().apply {
            putTrainingProperties(trainingType ?: "", trainingLoId, curriculumEventMetaData?.rootCurriculumId ?: trainingLoId, false)
            if (navigationSource.isNotEmpty()) putStringProperty(AmplitudeEventTracker.AmplitudeProperty.NAVIGATION_SOURCE, navigationSource)
        }
        appAnalytics.logAmplitudeEventWithProperties(eventName, properties)
    }

    /**
     * Loads card [smartCardId] and, when it has one, its LMS training [trainingLoId] with the training's actions
     * ([fromCurriculum]: opened from a curriculum or the card router, whose metadata is kept).
     */
    fun loadLO(trainingLoId: String?, curriculumEventMetaData: CurriculumEventMetaData?, smartCardId: String?, fromCurriculum: Boolean) {
        cardId = smartCardId
        if (trainingLoId != null) {
            learningObjectFlow?.removeObserver(trainingLoaded)
            loadTraining(trainingLoId, curriculumEventMetaData.takeIf { fromCurriculum })
            learningObjectFlow?.observeForever(trainingLoaded)
        }
        loadCard("")
    }

    private fun loadCard(languageCode: String) {
        val id = cardId ?: return
        mutableScreenState.value = mutableScreenState.value.copy(loading = true)
        viewModelScope.launch {
            val result = cardRepository.getDetailView(id, languageCode)
            val card = result.data?.getSmartCardModel(userId = user.id, portalString = user.portalString)
            mutableScreenState.value = ScreenState(
                smartCardModel = card ?: mutableScreenState.value.smartCardModel,
                loading = false,
                errorMessage = if (result.status == ResultStatus.ERROR) result.message else null
            )
            val shown = mutableScreenState.value
            mutableDetailState.value = DetailViewUiState(smartCard = shown.smartCardModel, errorMsg = shown.errorMessage)
            mutableSmartCardModel.value = shown.smartCardModel
            card?.let { mutableBookmarkState.value = it.isBookmarked }
            shown.errorMessage?.let { (errorMessage as MutableLiveData).value = it }
            layoutUpdates.tryEmit(Unit)
        }
    }

    /** The training as the LMS answers: its actions are fetched once it is known. */
    internal fun onTrainingLoaded(loaded: Training) {
        val first = training == null || actionsFlow == null
        training = loaded
        if (first) {
            refreshActions(loaded, false)
            // The stored actions as a command stores them anew (saved for later: Remove from Saved).
            mediator.addSource(actionsRepository.fetchLocal(loaded.key)) { mediator.value = Resource.success<List<TrainingAction>?>(it) }
        }
        layoutUpdates.tryEmit(Unit)
    }

    override fun onCleared() {
        learningObjectFlow?.removeObserver(trainingLoaded)
    }

    fun onBookmarkState(bookmarked: Boolean) {
        mutableBookmarkState.value = bookmarked
    }

    /** The last action's result shown (LastActionResultHandler): it is not shown again. */
    fun resetActionStatus(key: String) {
        if (key.isNotEmpty()) metaRepository.resetActionStatus(key)
    }

    suspend fun onPrivateTagClicked() {
        mutableMessages.emit(R.string.pathway_private_tag_msg)
    }

    fun onTrainingActionClicked(action: TrainingAction?, training: Training) {
        if (action != null) actionRequests.tryEmit(action to training)
    }

    /**
     * In the card pager: this LO's page shown marks its card complete when the card is not completed yet (as a smart
     * card's page auto-completes its card). The LMS training's own status is not the card's: a card marked complete
     * leaves its training as it was, and was marked again on every showing.
     */
    fun shouldMarkComplete(trainingLoId: String?): Boolean =
        trainingLoId != null && training?.loId == trainingLoId && screenState.value.smartCardModel?.isCompleted == false

    /** The card's language picked in the chooser ([index] in its supported languages): the card loads in it. */
    fun onLanguageSelected(index: Long) {
        val code = screenState.value.smartCardModel?.supportedLanguageList?.getOrNull(index.toInt())?.code ?: return
        loadCard(code)
    }
}

/** Hands each training the LMS answers to the unified LO detail's view model. */
private class TrainingLoadedObserver(private val viewModel: LoDetailsViewModel) :
    androidx.lifecycle.Observer<Resource<com.zalnovik.learning.models.LearningObject>> {
    override fun onChanged(value: Resource<com.zalnovik.learning.models.LearningObject>) {
        (value.data as? Training)?.let(viewModel::onTrainingLoaded)
    }
}
