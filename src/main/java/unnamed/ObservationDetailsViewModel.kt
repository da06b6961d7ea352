/*
 * Holds the state of one observation's details screen: observationIdFlow and competencyIdFlow
 * drive repository observations through flatMapLatest, and these are combined with the loading,
 * message and offline flags into StateFlows that are kept while subscribed. Item loading gives
 * each competency id its own MutableStateFlow in competencyItemFlows, while the user's edits build
 * up in competencyItemMemories, keyed by competency id. Submitting sends the changed memories
 * online, or stores them offline and runs the checklist command, then clears the memories. The
 * permission checks read uiState.value and the memories, so they answer false until the
 * observation has arrived. Both observationId and observationIdFlow must be set to the same id
 * before loading or submitting, because this class never copies one into the other.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.CompetencyValidationSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObservationChecklistStatusIdEnums
import com.zalnovik.learning.models.observationChecklist.ObservationValidationData
import com.zalnovik.learning.models.observationChecklist.observationAttachments.ObservationAttachments
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import unnamed.WhileSubscribedPolicy.whileSubscribed
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.lifecycle.ViewModel

/**
 * ViewModel for the Observation Details screen.
 *
 * This ViewModel is responsible for managing the data and business logic for a single
 * observation. It handles fetching observation details, competencies, and their items,
 * as well as submitting validations.
 */
class ObservationDetailsViewModel @Inject constructor(
    val user: User,
    val observationChecklistRepository: IObservationChecklistRepository,
    val attachmentRepository: IObservationAttachmentRepository,
    val systemMessageUtil: DialogLauncher,
    val networkUtilWrapper: NetworkUtilWrapper,
    val commandFactory: TrainingCommandFactory,
    val eSignAuthenticationUtil: LoginDependencies
) : ViewModel() {

    /**
     * Plain id read directly by loadCompetencyItems, submitObservation, submitValidation,
     * refreshDetails and refreshPendingApproval; the flows follow observationIdFlow instead.
     */
    var observationId = 0L

    /**
     * String resource id shown as uiState's userMessage; it carries success messages as well as
     * errors, and null means nothing to show.
     */
    val errorStringId = MutableStateFlow<Int?>(null)
    val validationError = MutableStateFlow<String?>(null)
    
    /**
     * Set true when a submit or SSO login starts; submitObservation clears it on its success path,
     * on non-fatal errors, and when the observation is missing.
     */
    val isLoading = MutableStateFlow(false)
    var isDirty = false
    /**
     * Set only when an offline, non-approval submit finds the signature visible; it reaches the
     * screen as showESignDialog, and nothing is stored at that point.
     */
    val isOfflineSaved = MutableStateFlow(false)
    
    /**
     * Pairs the login outcome with the signature kept for it; the initial null to "" means no
     * login has been attempted.
     */
    val authenticationState = MutableStateFlow<Pair<AuthenticationState?, String>>(null to "")
    var eSignatureValue = ""
    val observationIdFlow = MutableStateFlow(0L)
    /**
     * Drives attachmentsFlow; each new id switches the attachments observed to that competency's
     * key.
     */
    val competencyIdFlow = MutableStateFlow(0)
    var isCompleting = false
    var isAttachmentsLoaded = false
    var pendingRequestCount = 0
    var isReadOnly = false
    /**
     * Compared against the count of user-added attachments; with the default 0, Add is never
     * enabled, because no count is below 0.
     */
    var attachmentLimit = 0

    /** Whether a note may be added from the details (the details' canAddNote argument). */
    var canAddNote = false
    /** The observation takes attachments from the user (its AddAttachment action): the attachments tab offers Add. */
    var canAddAttachment = false

    /** The user's date format, as the competency items' memories show their observation dates. */
    val userDateFormat: String get() = user.dateFormat

    /** A competency's add-note action shows when the observation takes notes and is not read only. */
    fun getNoteVisibility(): Boolean = canAddNote && !isReadOnly

    /**
     * flatMapLatest drops the previous id's observation as soon as observationIdFlow emits a new
     * id.
     */
    val observationFlow = observationIdFlow.flatMapLatest {
        observationChecklistRepository.observeObservationById(it)
    }

    /**
     * Starts as Success(0), so the competency list shows no loading before the first refresh;
     * refreshCompetencyList moves it through Loading to Success(0) or an error.
     */
    val refreshStatusFlow = MutableStateFlow<ApiLoadResult<Int>>(ApiLoadResult.Success(0))

    val competencyListFlow = observationIdFlow.flatMapLatest {
        observationChecklistRepository.observeCompetencyList(it)
    }

    /** Whether the observation's validations are being sent (the item pages show their progress meanwhile). */
    val getOverAllSyncStatusForCompetencyItemList = observationFlow.map {
        // A null observation counts as not syncing.
        it?.competencyValidationSyncStatus == CompetencyValidationSyncStatus.SYNC_IN_PROGRESS
    }

    /**
     * One flow per competency id, created only when the map is empty; a competency that first
     * appears in a later load gets no entry and is skipped.
     */
    val competencyItemFlows =
        hashMapOf<Int, MutableStateFlow<ApiLoadResult<List<CompetencyItem>?>>>()

    /**
     * The collectors launched by the latest loadCompetencyItems call, cancelled at the start of
     * the next call so that collectors never pile up.
     */
    private val competencyItemJobs = mutableListOf<Job>()

    /**
     * Edited item state per competency id; callers replace the whole map after each submit rather
     * than editing it, and the unsaved-change and validation counts read it.
     */
    val competencyItemMemories =
        MutableStateFlow<HashMap<Int, List<CompetencyItemMemory>>>(hashMapOf())

    val attachmentsFlow = competencyIdFlow.flatMapLatest {
        // For example, user id 7, competency 12 and portal "abc" give the key "7_12_abc", so the
        // attachments are scoped per user, competency and portal.
        val attachmentKey = "${user.id}_${it}_${user.portalString}"
        attachmentRepository.observeAttachmentsById(attachmentKey)
    }

    /**
     * Any of the five sources emitting rebuilds the state; before the first emission, observation
     * and competencies are unset, which makes the permission checks below return false.
     */
    val uiState = combine(
        observationFlow,
        competencyListFlow,
        isLoading,
        errorStringId,
        isOfflineSaved
    ) { observation, competencyList, isLoading, messageStringId, isOfflineSaved ->
        ObservationDetailUiState(
            observation = observation,
            competencies = competencyList,
            isLoading = isLoading,
            userMessage = messageStringId,
            showESignDialog = isOfflineSaved
        )
    }.stateIn(
        viewModelScope,
        whileSubscribed,
        ObservationDetailUiState(
            isLoading = false
        )
    )

    /**
     * Attachments added by an admin do not count toward the limit: with a limit of 3, two user
     * attachments and five admin ones keep Add enabled, while a third user attachment disables it.
     * attachmentLimit is read only when attachments emit.
     */
    val attachmentsUiState = attachmentsFlow.map { attachments ->
        val size = attachments.count { it.addedByAdmin.not() }
        AttachmentListUiState(
            attachments = attachments,
            attachmentListFetchStatus = ApiLoadResult.Success(0),
            isEnabled = size < attachmentLimit
        )
    }.stateIn(
        viewModelScope,
        whileSubscribed,
        AttachmentListUiState()
    )

    /**
     * Pairs the observed competencies with the status of the last manual refresh, so a refresh
     * error shows alongside the cached list.
     */
    val competencyUiState = combine(
        competencyListFlow,
        refreshStatusFlow
    ) { competencyList, refreshStatus ->
        CompetencyListUiState(
            competencies = competencyList,
            competencyListFetchStatus = refreshStatus
        )
    }.stateIn(
        viewModelScope,
        whileSubscribed,
        CompetencyListUiState()
    )

    val logTag = "6338 ObservationDetailsViewModel"

    /**
     * Shows the signature prompt only while the observation is open, signing is required, every
     * item counts as validated, nothing is signed yet and the screen is editable.
     */
    fun isSignatureVisible(): Boolean {
        val observation = uiState.value.observation
        // A denied or completed observation never asks for a signature; a null observation passes
        // this check but fails the checks below.
        if (observation?.statusId == ObservationChecklistStatusIdEnums.DENIED.value ||
            observation?.statusId == ObservationChecklistStatusIdEnums.DENIED_PAST_DUE.value ||
            observation?.statusId == ObservationChecklistStatusIdEnums.COMPLETED.value ||
            observation?.statusId == ObservationChecklistStatusIdEnums.COMPLETED_PAST_DUE.value
        ) {
            return false
        }
        // These values are nullable when the observation or the competencies are missing, and the
        // final == true comparisons treat null as false.
        val signatureRequired = observation?.let { it.signaturePreference?.signatureRequired == true }
        val isAllCompetencyItemsAreValidated =
            uiState.value.competencies?.let { areAllCompetencyItemsValidated(it) }
        val isNotSigned = observation?.let { it.eSignature.isNullOrEmpty() }
        Timber.v("$logTag, ObservationDetailsViewModel -> (isSignatureVisible) signatureRequired: $signatureRequired")
        Timber.v("$logTag, ObservationDetailsViewModel -> (isSignatureVisible) isAllCompetencyItemsAreValidated: $isAllCompetencyItemsAreValidated")
        Timber.v("$logTag, ObservationDetailsViewModel -> (isSignatureVisible) isNotSigned: $isNotSigned")
        return signatureRequired == true &&
                isAllCompetencyItemsAreValidated == true &&
                isNotSigned == true && !isReadOnly
    }

    /**
     * The checks run in order, and each early return rules out a case: not loaded, read only, an
     * unsigned required signature, an existing signature or an offline submission, and an approval
     * already pending.
     */
    fun canSubmitForApproval(): Boolean {
        val observation = uiState.value.observation ?: return false
        if (isReadOnly) return false
        if (observation.signaturePreference?.signatureRequired == true && observation.eSignature.isNullOrEmpty()) {
            return false
        }
        // A signature on file, or an approval already submitted offline, means the observation
        // cannot be submitted again.
        if (!observation.eSignature.isNullOrBlank() || observation.isApprovalSubmittedInOffline) {
            return false
        }
        // When manager approval is required and the status is already one of the pending-approval
        // states, submitting again is blocked.
        if (observation.isManagerApprovalRequired && (
                    observation.statusId == ObservationChecklistStatusIdEnums.PENDING_APPROVAL.value ||
                            observation.statusId == ObservationChecklistStatusIdEnums.PENDING_APPROVAL_COMPLETION_APPROVAL.value ||
                            observation.statusId == ObservationChecklistStatusIdEnums.PENDING_COMPLETION_APPROVAL_PAST_DUE.value
                    )
        ) {
            return false
        }


        // Counts memories that are validated and enabled, whether or not they changed in this
        // session.
        val countValidatedItems = competencyItemMemories.value.asSequence()
            .sumOf { entry -> entry.value.count { it.validated && it.checkBoxEnabled } }
        val isAllCompetencyItemsAreValidated = uiState.value.competencies?.let {
            areAllCompetencyItemsValidated(it)
        }
        // For example, two validated memories with every item counted as validated, plus manager
        // approval, allow submitting; zero validated memories do not, even when the competency
        // counts match.
        val areAllItemsValidated = countValidatedItems > 0 && isAllCompetencyItemsAreValidated == true
        if (areAllItemsValidated && observation.isManagerApprovalRequired) {
            return true
        }


        // Second route, from the server counts alone: 5 of 5 items completed while in progress,
        // with approval required, allows submitting, while 0 of 0 does not, because completedItems
        // must be positive.
        val completedItems = uiState.value.competencies?.sumOf { it.completedCompetencyItems } ?: 0
        val totalItems = uiState.value.competencies?.sumOf { it.totalCompetencyItems } ?: 0
        val isAllItemsCompleted = completedItems > 0 && completedItems == totalItems
        if (isAllItemsCompleted && observation.isManagerApprovalRequired && (observation.statusId == ObservationChecklistStatusIdEnums.IN_PROGRESS.value ||
                    observation.statusId == ObservationChecklistStatusIdEnums.IN_PROGRESS_PAST_DUE.value)
        ) {
            return true
        }

        return false
    }

    /**
     * Only the observation's manager (managerId equal to the user's id) may approve, and only
     * while the status is pending approval, manager approval is required and nothing was submitted
     * offline.
     */
    fun canApproveObservation(): Boolean {
        val observation = uiState.value.observation ?: return false
        if (isReadOnly) return false
        if (observation.managerId == user.id) {
            if (observation.isApprovalSubmittedInOffline) {
                return false
            }
            if (observation.isManagerApprovalRequired) {
                if (observation.statusId == ObservationChecklistStatusIdEnums.PENDING_APPROVAL.value ||
                    observation.statusId == ObservationChecklistStatusIdEnums.PENDING_APPROVAL_COMPLETION_APPROVAL.value ||
                    observation.statusId == ObservationChecklistStatusIdEnums.PENDING_COMPLETION_APPROVAL_PAST_DUE.value
                ) return true
            }
        }
        return false
    }

    /**
     * True when at least one competency has a changed memory.
     */
    fun hasUnsavedChanges() =
        competencyItemMemories.value.values.filter { list -> list.any { it.changed } }.size > 0

    /**
     * The competency list comes from this.observationId; the parameter is only handed to each
     * competency's items collector.
     */
    suspend fun loadCompetencyItems(observationId: Int) {
        // fetch competency items
        val competencyList = observationChecklistRepository.getCompetencyList(this.observationId)

        // Flows are created once and reused on later calls, so the screen keeps its references;
        // each new flow starts in Loading.
        if (competencyItemFlows.isEmpty()) {
            competencyList.forEach { competency ->
                Timber.v("OBSERVATION_TAG fetching competency items of ${competency.title} && ${competency.competencyId}")
                competencyItemFlows[competency.competencyId] = MutableStateFlow(ApiLoadResult.Loading)
            }
        }

        // Each competency's flow is its own (paired by id: the map's order need not be the list's).
        // Each call replaces the previous call's collectors in viewModelScope.
        competencyItemJobs.forEach { it.cancel() }
        competencyItemJobs.clear()
        competencyList.forEach { competency ->
            val flow = competencyItemFlows[competency.competencyId] ?: return@forEach
            // The competency's items are read from the LMS into ObjectBox, the flow following the fetch.
            competencyItemJobs += viewModelScope.launch { CompetencyItemsCollector(competency, this@ObservationDetailsViewModel, observationId, flow).collect() }
            // The second collector only logs the states of the competency's flow.
            competencyItemJobs += viewModelScope.launch {
                // collect latest competency items of competency
                flow.collectLatest { competencyItemsResult ->
                    when (competencyItemsResult) {
                        is ApiLoadResult.Loading -> {
                            Timber.v("OBSERVATION_TAG Loading for ${competency.title}")
                        }

                        is ApiLoadResult.Success -> {
                            if (competencyItemsResult.data.isNullOrEmpty()) {
                                Timber.v("competencyItemMemories are null")
                            }
                        }

                        is ApiLoadResult.ApiResultError -> {
                            Timber.v(competencyItemsResult.exception.toString())
                        }

                    }
                }
            }
        }
    }

    /**
     * Sends the memories online, or stores them for the sync when the device is offline or the
     * server fails fatally; an offline non-approval submit that still needs a signature stops
     * earlier and asks for one.
     */
    fun submitObservation(
        eSignature: String?,
        isOnline: Boolean,
        shouldSubmitApproval: Boolean
    ) {
        // For example, offline, with shouldSubmitApproval false and the signature visible, the
        // call only raises isOfflineSaved, and the e-sign dialog comes back through uiState.
        if (!shouldSubmitApproval && !isOnline && isSignatureVisible()) {
            isOfflineSaved.value = true
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            val observation = observationChecklistRepository.getObservation(observationId)

            // A missing observation ends the submit with the spinner cleared and nothing sent.
            if (observation == null) {
                isLoading.value = false
                return@launch
            }

            // The network is checked again here, independently of the isOnline argument, which is
            // used only for the early check.
            if (networkUtilWrapper.isNetworkAvailable()) {
                // Only competencies with a changed memory become records, and each record carries
                // only its changed memories, with the competency-id key used as compVersionId.
                val records = competencyItemMemories.value
                    .filter { it.value.any { it.changed } }
                    .map { (competencyId, memories) ->
                        val filteredMemories = memories
                            .filter { it.changed }
                            .map { memory ->
                                memory.normalizeObservationDate(user.dateFormat)
                                // The same memory object is returned, so the record carries
                                // whatever normalizeObservationDate left on it.
                                memory
                            }
                        ObservationValidationData.Data.Record(
                            compVersionId = competencyId,
                            competencyItems = filteredMemories
                        )
                    }

                // A null signature is sent as an empty string.
                val result = observationChecklistRepository.submitObservationValidation(
                    ObservationValidationData(ObservationValidationData.Data(records)),
                    observation.observationId.toInt(),
                    eSignature ?: ""
                )
                when (result) {
                    is ApiLoadResult.Success -> {
                        // The memories are cleared after any successful response, whether or not
                        // it lists validation errors.
                        competencyItemMemories.value =
                            if (result.data.validationErrorList.isEmpty()) hashMapOf()
                            else {
                                hashMapOf()
                            }
                        // Signing or submitting for approval both show the e-sign success message;
                        // a plain validation shows the generic one.
                        errorStringId.value = when {
                            eSignature != null -> R.string.success_e_sign_validation
                            shouldSubmitApproval -> R.string.success_e_sign_validation
                            else -> R.string.success_validation
                        }
                        // The details refresh first, then the spinner clears, and only then does
                        // the competency list refresh, reporting through refreshStatusFlow rather
                        // than isLoading.
                        refreshDetails()
                        isLoading.value = false

                        refreshCompetencyList(observation = observation)

                    }

                    is ApiLoadResult.ApiResultError -> {
                        // A FatalApiException falls back to the offline store; any other error
                        // keeps the memories so the user can retry.
                        if (result.exception is FatalApiException) submitValidation(
                            observation,
                            eSignature,
                            shouldSubmitApproval
                        )
                        else {
                            errorStringId.value = R.string.error_validation
                            isLoading.value = false
                        }
                    }

                    ApiLoadResult.Loading -> {
                    }
                }
            } else {
                // With no network, the memories are stored for the sync instead.
                submitValidation(observation, eSignature, shouldSubmitApproval)
            }
        }
    }

    /**
     * A null argument makes it load the observation by observationId, and it returns quietly if
     * none exists.
     */
    suspend fun refreshCompetencyList(observation: Observation?) {
        val observation = observation
            ?: observationChecklistRepository.getObservation(observationId)
            ?: return
        // Returns without touching refreshStatusFlow while the validation sync status is anything
        // other than NONE.
        if (observation.competencyValidationSyncStatus != CompetencyValidationSyncStatus.NONE) return
        refreshStatusFlow.value = ApiLoadResult.Loading
        val result = observationChecklistRepository.refreshCompetencyList(
            observationId = observation.observationId.toInt(),
            observationDetailId = observation.id
        )
        when (result) {
            is ApiLoadResult.ApiResultError -> {
                Timber.v("error")
                refreshStatusFlow.value = ApiLoadResult.ApiResultError(result.exception, null)
            }

            is ApiLoadResult.Success -> {
                Timber.v("success")
                refreshStatusFlow.value = ApiLoadResult.Success(0)
                // The items are reloaded only when the refresh returned data.
                if (result.data != null) {
                    loadCompetencyItems(observation.observationId.toInt())
                }
            }

            else -> {
            }
        }
    }

    /**
     * Stores the memories locally for the later sync, records the signature and the approval
     * request, and clears the memories.
     */
    private suspend fun submitValidation(
        observation: Observation,
        eSignature: String?,
        shouldSubmitApproval: Boolean
    ) {
        val memories = competencyItemMemories.value
        // Re-keys the memories from competencyId to each competency's id, dropping competencies
        // without memories: {12: [a, b]} for the competency with competencyId 12 and id 3 becomes
        // {3: [a, b]}.
        val competencyList = observationChecklistRepository
            .getCompetencyList(observationId)
            .mapNotNull { memories[it.competencyId]?.let { list -> it.id to list.toMutableList() } }
            .toMap(hashMapOf())
        observationChecklistRepository.submitObservationValidationOffline(
            competencyList,
            observation.id
        )
        val esignature = eSignature
        // The signature is stored only when one was given; the submitted-for-approval flag below
        // is written on every call, false included.
        if (esignature != null) {
            observationChecklistRepository.updateESignature(
                observationId = observationId,
                eSignature = esignature
            )
        }
        observationChecklistRepository.updateSubmittedForApprovalInOffline(
            observationId = observationId,
            submittedForApproval = shouldSubmitApproval
        )
        isLoading.value = false
        // Cleared so that the stored edits no longer count as unsaved.
        competencyItemMemories.value = hashMapOf()
        // The sync (ChecklistCommand) sends the stored validations once the device is online.
        commandFactory.createChecklistCommand().execute(commandFactory.appAnalytics)
    }

    /**
     * Failures are swallowed, so the submit's success path goes on to clear the spinner and
     * refresh the list even when the details refresh fails.
     */
    internal suspend fun refreshDetails() {
        try {
            observationChecklistRepository.refreshObservationDetails(observationId)
        } catch (e: Exception) {
            /** no-op */
        }
    }

    suspend fun refreshPendingApproval() {
        val observation =
            observationChecklistRepository.getObservation(observationId) ?: return
        // Refreshes only when manager approval is required and the manager is not yet known.
        if (!observation.isManagerApprovalRequired || observation.managerId != null) return
        try {
            observationChecklistRepository.refreshObservationDetails(observationId)
        } catch (e: Exception) {
            /** no-op */
        }
    }

    /**
     * An attachment picked on the attachments tab's sheet: stored pending in ObjectBox and, online, uploaded and
     * saved with the observation by the attachment sync's workers; [onMessage] hears why they failed.
     */
    suspend fun addAttachment(attachment: ObservationAttachments?, notificationTitle: String, onMessage: (String) -> Unit) =
        AddAttachmentAction(attachment, this, notificationTitle, onMessage).execute()

    /**
     * The e-signature's SSO page came back with [requestId] (ESignSsoLoginFragment): the user signs in with the
     * session the SSO page made; the outcome goes to [authenticationState] with the signature kept in [eSignatureValue],
     * which the details' collector submits once authenticated (or tells that the sign-in failed).
     */
    fun loginWithSsoRequestId(requestId: String) {
        isLoading.value = true
        viewModelScope.launch {
            // Waits for the first state that the login LiveData emits, then the coroutine ends.
            val state = eSignAuthenticationUtil.loginUtil.loginWithAuthCode(requestId).asFlow().first()
            // The details' collector (ObservationDetailsLifecycleCollector) submits it signed with the kept signature.
            authenticationState.value = state to eSignatureValue
            isLoading.value = false
        }
    }

    /**
     * Deletes an attachment (its row's delete): ObservationAttachmentDeleteWorker removes a file not yet saved
     * with the observation at once, and a saved one by saving the observation's other attachments.
     */
    suspend fun deleteAttachment(attachment: ObservationAttachments?, onMessage: MessageSnackbarHandler) =
        DeleteAttachmentCoroutine(attachment, this, onMessage)()

    /** Downloads an attachment's file to open it (its row's tap with no local copy); [onMessage] hears why it failed. */
    fun callbackDownloadAttachment(attachment: ObservationAttachments, onMessage: (String) -> Unit) =
        commandFactory.createAttachmentCommand().downloadAttachment(attachment) { state, message ->
            handleWorkState(state, message.orEmpty(), onMessage)
        }

    companion object {
        /**
         * Only FAILED with a non-empty message reaches onError, so a failure without a message
         * stays silent.
         */
        @JvmStatic
        fun handleWorkState(
            state: WorkInfo.State,
            message: String,
            onError: (String) -> Unit
        ) {
            // Only FAILED with a non-empty message reaches onError. Every other state is ignored.
            when (state) {
                WorkInfo.State.CANCELLED,
                WorkInfo.State.BLOCKED,
                WorkInfo.State.RUNNING,
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.SUCCEEDED -> {
                }

                WorkInfo.State.FAILED -> {
                    if (message.isNotEmpty()) {
                        onError(message)
                    }
                }
            }
        }
    }

    /**
     * Counts an item as validated if the server marks it completed, or if it is a changed,
     * validated and enabled memory not yet sent.
     */
    fun areAllCompetencyItemsValidated(competencies: List<Competency>): Boolean {
        val totalCompetencyItems = competencies.sumOf { it.totalCompetencyItems }
        // An observation with no items is never treated as fully validated.
        if (totalCompetencyItems == 0) {
            Timber.v("$logTag, ObservationDetailsViewModel -> (isAllCompetencyItemsAreValidated) 0 competency items")
            return false
        }
        val totalCompletedItems =
            //Sum the number of completed items of all competencies
            competencies.sumOf { it.completedCompetencyItems }

        if (totalCompletedItems == totalCompetencyItems) return true

        val validatedCompetencyItemFromMemories = competencyItemMemories.value
            .asSequence()
            .sumOf { (_, dataList) ->
                dataList.count { it.changed && it.validated && it.checkBoxEnabled }
            }

        // For example, with 10 items and 7 completed, 3 pending validated memories give 7 == 10 -
        // 3, which is true, while 2 or 4 give false, because the counts must match exactly.
        val result =
            totalCompletedItems == totalCompetencyItems - validatedCompetencyItemFromMemories
        Timber.v("$logTag, ObservationDetailsViewModel -> (isAllCompetencyItemsAreValidated) return $result")
        return result
    }
}
