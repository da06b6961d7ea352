/*
 * Backs a card detail screen: it keeps the screen's state in StateFlows and turns user actions
 * into repository calls whose answers are written back into those flows. Most actions launch on
 * viewModelScope with Dispatchers.IO, call the repository, then update loading, dialog or result
 * state. Successful register, unregister, renew and mark-incomplete calls each end by calling
 * loadDetailView, so detailState is refetched from the server. The mark-incomplete answer and the
 * SCORM launch link are emitted, then set back to null 500 ms later. Companion helpers take the
 * view model as a parameter and write its internal flows, and the track methods turn a
 * SmartCardModel into analytics properties logged through appAnalytics.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.detailviewmodel.CardAction
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardType
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Open, so it can be subclassed; the injected dependencies are kept in the properties below so
 * that companion helpers and action classes handed this instance can reach them.
 */
open class CardDetailViewModel @Inject constructor(
    detailViewRepository: ISmartCardDetailViewRepository,
    networkUtilWrapper: NetworkUtilWrapper,
    user: User,
    appAnalytics: AppAnalytics,
) : ViewModel() {

    var isBusy = false
    /**
     * Internal rather than private, so helpers in the same module that receive this view model can
     * call the repository directly.
     */
    internal val repository = detailViewRepository
    private val networkUtil = networkUtilWrapper
    val user = user
    internal val appAnalytics: AppAnalytics = appAnalytics

    /**
     * Prefix for the Timber lines written by emitCardActionResult.
     */
    val logTag: String = "LxpDetailViewModel-----------------"

    /* State of the Card Detail View */
    private val detailState = MutableStateFlow(DetailViewUiState())
    /**
     * Read-only view of detailState; only this class writes the card, loading flag and error.
     */
    val detailStateFlow: StateFlow<DetailViewUiState> = detailState.asStateFlow()

    /* State of the card Model */
    private val cardModelState = MutableStateFlow<SmartCardModel?>(null)
    val cardModelFlow: StateFlow<SmartCardModel?> = cardModelState.asStateFlow()

    /* State of the Loading */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /* State of the Card Action Result */
    internal val actionResultState = MutableStateFlow<Resource<CardAction>?>(null)
    val actionResultFlow: StateFlow<Resource<CardAction>?> = actionResultState.asStateFlow()

    /* State of the PrimaryAction Dialog */
    val primaryDialogState = MutableStateFlow<DialogState?>(null)

    /* State of the SecondaryAction Dialog */
    val secondaryDialogState = MutableStateFlow<DialogState?>(null)

    /* State of the Scorm Launch */
    internal val scormLaunchState = MutableStateFlow<ScormLaunchState?>(null)

    /* State of the Page */
    internal val pageState = MutableStateFlow(DetailPageState())

    /* State of the flag */
    val flagState = MutableStateFlow(false)
    val flagFlow: StateFlow<Boolean> = flagState.asStateFlow()

    var isInitialLoad: Boolean = true

    /** Mails the quiz's report to the user (the detail's email report action); its result comes as the action's. */
    fun sendQuizEmailReport(quizId: String) {
        // The action object is built with this view model and invoked at once inside the IO
        // coroutine, so its work is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) { SendQuizEmailReportCoroutine(this@CardDetailViewModel, quizId)() }
    }

    /* The file picked for the project submission's upload (LXPDetailFragment.onFilesPicked) */
    val uploadState = MutableStateFlow<FileUploadState?>(null)

    /* A register / unregister in progress or failed (performCardAction), read by the detail's overlays */
    private val enrollState = MutableStateFlow<ActionUiState?>(null)
    val enrollUiState: StateFlow<ActionUiState?> = enrollState.asStateFlow()

    /* A rating in progress or failed (rateCard): the rating itself runs in SocialActionViewModel.rateCard */
    private val ratingState = MutableStateFlow<ActionUiState?>(null)
    val ratingUiState: StateFlow<ActionUiState?> = ratingState.asStateFlow()

    /**
     * Rates card [cardId] [rating] through [social] (which keeps the card's rating) and follows it in ratingUiState:
     * loading until the answer, then nothing, or the error of a rating that failed.
     */
    fun rateCard(social: SocialActionViewModel, rating: Long, cardId: String) {
        // Set before the rating starts, so the overlay shows loading even if the answer comes back
        // quickly.
        ratingState.value = ActionUiState(isLoading = true)
        // Clearing first matters: without it, first{} below could match a finished Rate result
        // left over from an earlier rating and end at once.
        social.clearCardAction()
        social.rateCard(rating, cardId)
        viewModelScope.launch {
            // Waits for the first finished Rate answer and skips LOADING and other actions; if no
            // such answer ever arrives, this coroutine stays suspended until viewModelScope is
            // cancelled.
            val answer = social.cardAction.first { it != null && it.data == CardAction.Rate && it.status != ResultStatus.LOADING }
            // Success clears the overlay to null; an error without a code is shown as
            // ErrorCode.UNKNOWN.
            ratingState.value = if (answer?.status == ResultStatus.ERROR) ActionUiState(error = answer.error ?: ErrorCode.UNKNOWN) else null
        }
    }

    /* The detail's tabs read the card as loaded; the mark-complete dialog is the detail's overlay */
    val tabDataState: StateFlow<DetailViewUiState> get() = detailStateFlow
    /**
     * Both getters return the existing flows, so collectors of these names see exactly the same
     * values.
     */
    val dialogState: StateFlow<DialogState?> get() = primaryDialogState

    /** Loads the shown card again (a tab's pull to refresh). */
    fun refreshTabData() {
        // Does nothing until a card is loaded. The slug is used when present, otherwise the id,
        // and a card with no language reloads with "" as the language code.
        detailStateFlow.value.smartCard?.let { loadDetailView(it.slug ?: it.smartCardId, it.language?.code ?: "") }
    }

    /**
     * Starts the card again (the detail's Refresh: PUT /api/v2/cards/{id}/start), then loads it again; the links are
     * the card pager's, which the start does not take.
     */
    fun renewTraining(
        cardId: String,
        cardSlug: String,
        languageCode: String,
        primaryLink: String?,
        secondaryLink: String?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // setLoading launches its own coroutine, so loadingFlow updates slightly after these
            // calls instead of in line with the request.
            val result = repository.startLearningApi(cardId)
            setLoading(false)
            // On failure the message goes into actionResultState, with "" when the result has
            // none, and the card is not reloaded.
            if (result.status == ResultStatus.SUCCESS) loadDetailView(cardSlug, languageCode)
            else actionResultState.emit(Resource.error(result.message ?: "", data = null))
        }
    }

    /**
     * Marks a completed card incomplete (POST /api/v2/cards/{id}/uncomplete, the detail's MARK_INCOMPLETE), shows
     * the answer in secondaryDialogState for a moment, then loads the card again.
     */
    fun markIncomplete(
        cardId: String,
        cardSlug: String,
        languageCode: String,
        primaryLink: String? = null,
        secondaryLink: String? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // Opens the secondary dialog in its loading state before the request goes out.
            secondaryDialogState.value = DialogState(isLoading = true)
            val result = repository.doMarkIncomplete(cardId, primaryLink, secondaryLink)
            setLoading(false)
            if (result.status == ResultStatus.SUCCESS) {
                secondaryDialogState.emit(DialogState(showDialog = true, response = result.data))
                // loadDetailView starts its own coroutine and returns at once, so the reload runs
                // while the 500 ms delay below counts down.
                loadDetailView(cardSlug, languageCode)
                delay(500)
                // Resets the dialog state so the success answer is emitted only once; on failure
                // the failure state stays until something else replaces it.
                secondaryDialogState.emit(null)
            } else {
                // The failure carries result.error; loadingFlow has already been set back to false
                // above.
                secondaryDialogState.emit(DialogState(failure = result.error))
            }
        }
    }

    /* The card holding this one when it shows as a page of the card pager (its pathway or journey) */
    val multiCardState = MutableStateFlow<SmartCardModel?>(null)

    /**
     * Marks the card complete (the detail's auto-complete); the links are the card pager's parent card and its
     * graph, sent as the completion's course and context.
     */
    fun launchCard(
        cardId: String,
        cardSlug: String,
        languageCode: String = "",
        primaryLink: String? = null,
        secondaryLink: String? = null,
    ) = Companion.launchCard(this, cardId, cardSlug, languageCode, courseId = primaryLink, contextId = secondaryLink)

    /**
     * Emits from a new coroutine on viewModelScope, so flagFlow updates after this call returns.
     */
    public fun emitFlagState(value: Boolean) {
        viewModelScope.launch {
            flagState.emit(value)
        }
    }

    /**
     * Every loading change in this class goes through here; each call is its own launch, so a true
     * and a false sent close together arrive in launch order on the scope's dispatcher.
     */
    fun setLoading(value: Boolean) {
        viewModelScope.launch {
            loadingState.emit(value)
        }
    }

    fun updateCardModel(cardModel: SmartCardModel) {
        // Stores a copy rather than the caller's instance.
        cardModelState.value = cardModel.copy()
    }

    fun performCardAction(
        trainingID: String,
        cardSlug: String,
        languageCode: String,
        cardAction: CardAction,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Three states are raised together: the global loading flag, the enroll overlay and a
            // LOADING entry in actionResultState.
            setLoading(true)
            enrollState.value = ActionUiState(isLoading = true)
            actionResultState.emit(Resource.loading(null))
            // Only CardAction.Register registers; every other action value takes the unregister
            // path.
            val result =
                if (cardAction != CardAction.Register) {
                    repository.unRegisterTraining(trainingID)
                } else {
                    repository.registerTraining(trainingID)
                }
            when (result) {
                is ApiResult.Success -> {
                    setLoading(false)
                    enrollState.value = null
                    actionResultState.emit(Resource.success(cardAction))
                    // Reloads the card so its registration state comes from the server; the
                    // success result is emitted before the reload finishes.
                    loadDetailView(cardSlug, languageCode)
                }
                is ApiResult.Failure -> {
                    setLoading(false)
                    // The overlay keeps this error until a later call replaces it; the emitted
                    // result uses the error's enum name as its message and carries no data.
                    enrollState.value = ActionUiState(error = result.error)
                    actionResultState.emit(
                        Resource.error(result.error.name, data = null)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Loads the card with an empty language code; the choice of language is left to the
         * repository.
         */
        fun loadDetailViewDefault(
            viewModel: CardDetailViewModel,
            cardId: String,
        ) {
            viewModel.loadDetailView(
                cardId = cardId,
                languageCode = "",
            )
        }
        /**
         * Unlike performCardAction, a failure here carries the action as data, so a collector can
         * tell which action failed.
         */
        public suspend fun emitCardActionResult(
            viewModel: CardDetailViewModel,
            result: ApiResult<Unit, ErrorCode>,
            action: CardAction,
        ) {
            when (result) {
                is ApiResult.Success -> {
                    viewModel.setLoading(false)
                    // Both branches log only the action name and a fixed true; the error itself is
                    // not logged.
                    Timber.v("${viewModel.logTag}, -> " + " (${action.name}) success ${true}")
                    viewModel.actionResultState.emit(Resource.success(action))

                }
                is ApiResult.Failure -> {
                    viewModel.setLoading(false)
                    Timber.v("${viewModel.logTag}, -> " + " (${action.name}) error ${true}")
                    viewModel.actionResultState.emit(
                        Resource.error(result.error.name, data = action)
                    )
                }
            }
        }

        /**
         * isComplete defaults to true, so the instance launchCard always asks for completion;
         * MarkCompleteAction gets the IO coroutine's scope through run(this).
         */
        public fun launchCard(
            viewModel: CardDetailViewModel,
            cardId: String,
            cardSlug: String,
            languageCode: String = "",
            isComplete: Boolean = true,
            courseId: String? = null,
            contextId: String? = null,
        ) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                MarkCompleteAction(
                    viewModel,
                    cardId,
                    courseId,
                    contextId,
                    isComplete,
                    cardSlug,
                    languageCode
                ).run(this)
            }
        }
    }

    /**
     * The card as the detail API gives it, mapped for the signed-in user; null when it cannot be
     * loaded. The card router (UnifiedDetailIntermediateFragment) chooses the detail screen from it.
     */
    suspend fun getSmartCard(cardId: String): SmartCardModel? =
        repository.getDetailView(cardId, "").data?.getSmartCardModel(userId = user.id, portalString = user.portalString)

    /**
     * Returns the repository's Long result for the stored card unchanged.
     */
    suspend fun putSmartCardInStorage(smartCardModel: SmartCardModel): Long = repository.putSmartCardInStorage(smartCardModel)

    /**
     * Forwards the key to the repository's rate limiter and returns whatever the repository
     * returns.
     */
    fun markSmartCardRateLimiter(smartCardKey: String) = repository.markSmartCardRateLimiter(smartCardKey)

    fun trackLiveEventRegistered(
        smartCard: SmartCardModel,
        navigationSource: String,
        isRegistered: Boolean,
    ) {

        val properties = AmplitudeEventTracker()
        // The shared card properties and navigation source go first; each track method then adds
        // only its own extras.
        properties.putSmartCardProperties(smartCard, navigationSource)
        // Records whether the user ended up registered for the live event.
        properties.putBooleanProperty(
            AmplitudeEventTracker.AmplitudeProperty.LIVE_EVENT_REGISTERED,
            isRegistered
        )
        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.REGISTER_LIVE_EVENT,
            properties
        )
    }

    public fun trackCompleteSmartCard(smartCard: SmartCardModel, navigationSource: String) {

        val properties = AmplitudeEventTracker()
        properties.putSmartCardProperties(smartCard, navigationSource)
        // For a pathway, the count of packSmartCards is added; a null list is counted as 0.
        if (smartCard.smartCardType == SmartCardType.PathwayCard) {
            properties.putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NO_OF_SMARTCARDS_IN_PATHWAY,
                smartCard.packSmartCards?.size ?: 0
            )
        }
        // For a journey, the section count is added the same way, with 0 for a null list; other
        // card types send only the shared properties.
        if (smartCard.smartCardType == SmartCardType.JourneyCard) {
            properties.putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NO_OF_SECTIONS_IN_JOURNEY,
                smartCard.journeySectionList?.size ?: 0
            )
        }
        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.COMPLETE_SMARTCARD,
            properties
        )
    }

    public fun trackLaunchSmartCard(smartCard: SmartCardModel, navigationSource: String) {

        val properties = AmplitudeEventTracker()
        // A launch event carries only the shared card properties, with no pathway or journey
        // counts.
        properties.putSmartCardProperties(smartCard, navigationSource)

        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.LAUNCH_SMARTCARD,
            properties
        )
    }

    public fun trackReportSmartCard(smartCard: SmartCardModel, navigationSource: String) {

        val properties = AmplitudeEventTracker()
        properties.putSmartCardProperties(smartCard, navigationSource)
        // Report events add the same pathway and journey counts as completion events.
        if (smartCard.smartCardType == SmartCardType.PathwayCard) {
            properties.putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NO_OF_SMARTCARDS_IN_PATHWAY,
                smartCard.packSmartCards?.size ?: 0
            )
        }
        if (smartCard.smartCardType == SmartCardType.JourneyCard) {
            properties.putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NO_OF_SECTIONS_IN_JOURNEY,
                smartCard.journeySectionList?.size ?: 0
            )
        }
        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.REPORT_SMARTCARD,
            properties
        )
    }

    public fun trackViewSmartCard(smartCard: SmartCardModel, navigationSource: String) {

        val properties = AmplitudeEventTracker()
        properties.putSmartCardProperties(smartCard, navigationSource)
        // View events add the same type-dependent counts as completion and report events.
        if (smartCard.smartCardType == SmartCardType.PathwayCard) {
            properties.putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NO_OF_SMARTCARDS_IN_PATHWAY,
                smartCard.packSmartCards?.size ?: 0
            )
        }
        if (smartCard.smartCardType == SmartCardType.JourneyCard) {
            properties.putIntProperty(
                AmplitudeEventTracker.AmplitudeProperty.NO_OF_SECTIONS_IN_JOURNEY,
                smartCard.journeySectionList?.size ?: 0
            )
        }
        appAnalytics.logOnlineAmplitudeEvent(
            AppAnalytics.AmplitudeEventType.VIEW_SMARTCARD,
            properties
        )
    }

    fun loadDetailView(cardId: String, languageCode: String) {

        // The network call runs on IO; both outcomes are written from a child coroutine on Main,
        // which is still cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // Keeps the current card while loading, so a refresh keeps showing the old card.
            detailState.value = detailState.value.copy(loading = true)


            val result = repository.getDetailView(
                cardId,
                languageCode
            )

            // On success a missing mapping makes smartCard null. On failure the previous smartCard
            // is kept and only error, errorMsg and loading change, so a failed refresh of a shown
            // card leaves that card on screen with the error.
            if (result.status == ResultStatus.SUCCESS) {
                launch(Dispatchers.Main) {
                    setLoading(false)
                    // copy clears the error and errorMsg of an earlier failed load. smartCard is
                    // null when the result holds no data.
                    detailState.emit(
                        detailState.value.copy(
                            smartCard = result.data?.getSmartCardModel(
                                userId = user.id,
                                portalString = user.portalString
                            ),
                            loading = false,
                            error = null,
                            errorMsg = null
                        )
                    )
                }
            } else {
                // The copy reads detailState.value when it runs on Main, not when the request
                // started.
                launch(Dispatchers.Main) {
                    setLoading(false)
                    detailState.emit(
                        detailState.value.copy(
                            error = result.error,
                            loading = false,
                            errorMsg = result.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Follows the same loading pattern as the other actions, but reports through scormLaunchState
     * instead of detailState.
     */
    fun loadScormLaunchUrl(cardId: String, languageCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setLoading(true)
            // Replaces any earlier link or error with a fresh loading state.
            scormLaunchState.value = ScormLaunchState(loading = true)
            val result = repository.getScormLaunchUrl(cardId, languageCode)
            when (result) {
                is ApiResult.Success -> {
                    setLoading(false)
                    launch(Dispatchers.Main) {
                        scormLaunchState.emit(
                            ScormLaunchState(link = result.data)
                        )
                        // The link is emitted only for 500 ms and then reset to null, so a
                        // collector that starts later does not see it.
                        delay(500L)
                        scormLaunchState.emit(
                            null
                        )
                    }
                }
                is ApiResult.Failure -> {
                    setLoading(false)
                    // The error stays in scormLaunchState until the next call to this method
                    // replaces it.
                    scormLaunchState.value = ScormLaunchState(
                        error = result.error
                    )
                }
            }
        }
    }
}
