package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import com.zalnovik.learning.models.goals.GoalDetailsProgressBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import com.zalnovik.learning.services.LoginBridgeService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import com.zalnovik.learning.models.goals.SaveAttachmentRequest
import java.io.File
import androidx.lifecycle.asFlow
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class AttachmentViewModel @Inject constructor(
    val currentUser: User,
    val goalRepository: IGoalRepository,
    val httpClientManager: NetworkClient,
    val loginBridgeService: LoginBridgeService,
    val urlUtils: ExternalLinkOpener,
    val appAnalytics: AppAnalytics,
    val glide: ImageRequestFactory,
    val systemMessageUtil: DialogLauncher,
    val authCookieManager: CookieStore
): ViewModel() {

    companion object {
        /**
         * Uses the localized task and target labels from preferences when present, else the
         * defaults. With neither a task nor targets, the target label is returned.
         */
        fun resolveTaskTargetMessage(
            hasTask: Boolean,
            hasTargets: Boolean,
            defaultTaskMsg: String,
            defaultTargetMsg: String,
            prefResponse: GoalPreferenceResponse.Data?
        ): String {

            var taskLabel= defaultTaskMsg;
            var targetLabel= defaultTargetMsg;

            if (prefResponse != null)
            {
                // A missing localization at any level keeps the default, so a null prefResponse
                // returns the defaults unchanged.
                prefResponse.localizations?.tasks?.localization?.let { taskLabel = it }
            }

            if (prefResponse != null) {
                prefResponse.localizations?.targets?.localization?.let { targetLabel = it }
            }

            return when {
                // For example, labels "Tasks" and "Targets" give "Tasks & Targets".
                hasTask && hasTargets -> "$taskLabel & $targetLabel"
                hasTask -> taskLabel
                else -> targetLabel
            }
        }

        /**
         * Only the category list is styled. The separating space comes before both span starts, so
         * it stays plain.
         */
        fun buildTitleWithCategories(title: String, categoryList: String): SpannableStringBuilder {

            val builder = SpannableStringBuilder().append(title).append(" ")

            // The title keeps its default style; the category list is bold and black
            val boldSpan = StyleSpan(Typeface.BOLD)
            // For example, title "Goal" plus the space gives length 5, so both spans cover from
            // index 5 to the end.
            val boldStart = builder.length

            val categoryColor = Color.parseColor("#000000")
            val categoryColorSpan = ForegroundColorSpan(categoryColor)

            val catStart = builder.length
            builder.append(categoryList)
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the style and text
            // appended at the end does not.
            builder.setSpan(
                categoryColorSpan,
                catStart,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.setSpan(
                boldSpan,
                boldStart,
                builder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return builder
        }
    }

    val isSavingState = MutableLiveData<Boolean>()
     val selectedFilesState = MutableLiveData<Set<GoalAttachmentBean.FileData>>()
    private fun selectedFilesStateList(): LiveData<List<GoalAttachmentBean.FileData>> = selectedFilesState.map { it.toList() }
    val goalDetailsState = MutableLiveData<GoalDetailsResponseBean.Data?>()
     val goalIdState = MutableLiveData<Int?>()
     val progressUpdateState = MutableLiveData<Resource<Any>>()
     val taskTargetsState = MutableLiveData<Resource<GoalTaskTargetResponse?>>()
     /** The attachments tab's list: the goal's files and those being uploaded (selectedFilesState). */
     val attachmentsListState: LiveData<List<GoalAttachmentBean.FileData>> = selectedFilesStateList()
     /** The goal's stored files as loaded (loadTargets); the tab's GoalAttachmentsObserver puts them in selectedFilesState. */
     val attachmentsState = MutableLiveData<Resource<GoalAttachmentBean?>>()
     val successDescriptorsState = MutableLiveData<Resource<SuccessDescriptorsModel?>>()
    /** The goal's progress as its details post it (the progress field and the seek bar, English digits). */
    val queryState = MutableLiveData<String>()
    /** Each progress posted, sent for the goal of goalIdState (updateProgressFlow): loading, then the answer. */
    val query = queryState.switchMap { progress -> updateProgressFlow(progress).asLiveData() }

    var isFirstLoad = true

     lateinit var comments: Flow<PagingData<GoalCommentsResponse.CommentObj>>
    var isRefreshing = false
    var hasMoreComments: Boolean = false
     val hierarchyState = MutableLiveData<Resource<GoalHierarchyList>?>()
     var hierarchy: GoalHierarchyList? =  null
    var isSubmitting = false

    var pendingCommentAction: Pair<ConversationAction, GoalCommentsResponse.CommentObj?> = Pair(ConversationAction.NONE, null)

    suspend fun loadGoalComments(goalId: Int): Flow<PagingData<GoalCommentsResponse.CommentObj>> =
        goalRepository.getGoalComments(goalId).shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Emits loading first, then one success or error. The caller must set goalIdState first, and a
     * null res throws inside the flow. It runs on the IO dispatcher (flowOn: a flow may not emit from withContext).
     */
    fun updateProgressFlow(res: String?): Flow<Resource<Any>> = flow<Resource<Any>> {
        emit(Resource.loading(null))
        run {
            val goalId = goalIdState.value.toString()
            val progressValue = GoalDetailsProgressBean(res!!)
            val result = goalRepository.updateGoalProgress(
                goalId,
                progressValue
            )
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Analytics are logged only after a successful update and before success is
                    // emitted.
                    appAnalytics.logOnlineAmplitudeEvent(
                        AppAnalytics.AmplitudeEventType.GOAL_PROGRESS_UPDATE,
                        AmplitudeEventTracker().apply {
                            // The goal id property is added only when goalIdState holds a value.
                            goalIdState.value?.let { goalId ->
                                this.putIntProperty(AmplitudeEventTracker.AmplitudeProperty.GOAL_ID, goalId)
                            }
                            putStringProperty(
                                AmplitudeEventTracker.AmplitudeProperty.GOAL_TYPE,
                                "My Goals"
                            )
                        }
                    )
                    emit(Resource.success(result.data))
                }
                ResultStatus.ERROR -> {
                    // A null message becomes an empty string, so collectors always receive text.
                    emit(Resource.error(result.message ?: "", result.data))
                }
                // Loading was already emitted at the start, so a loading result emits nothing
                // more.
                ResultStatus.LOADING -> {

                }
            }
        }

    }.flowOn(Dispatchers.IO)


    /** A failure of the goal's own load (the message to show). */
    val loadError = MutableLiveData<String?>()

    /**
     * The goal's details as they open (GoalDetailsFragment, whose tabs share this view model): the goal, then its
     * tasks and targets (GoalTaskTargetLoader), success descriptors (SuccessDescriptorsLoader) and files. Progress
     * takes a change when the goal's actions allow both progress updates and edits and nothing is being submitted.
     */
    fun load(goalId: Int) {
        goalIdState.value = goalId
        taskTargetsState.value = Resource.loading(null)
        viewModelScope.launch {
            try {
                val details = goalRepository.getAlignGoalDetailsOrEmpty(goalId).data
                isRefreshing = (details?.actions?.canUpdateProgress ?: false) && (details?.actions?.canEdit ?: false) && !isSubmitting
                hasMoreComments = details?.actions?.canEdit ?: false
                goalDetailsState.value = details
                GoalTaskTargetLoader(this@AttachmentViewModel, true, true, goalId.toString()).load(this)
                SuccessDescriptorsLoader(this@AttachmentViewModel, goalId.toString()).load()
            } catch (e: Exception) {
                loadError.value = e.message ?: ""
                taskTargetsState.value = Resource.error(e.message ?: "", null)
            }
        }
        loadAttachments(goalId)
    }

    /** Counts the comment list's changes made here (a comment deleted): each loads the goal's comments anew. */
    private val commentsVersion = MutableStateFlow(0)

    /** The goal's comments (the comments tab), paged, loaded again after a comment is deleted. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val goalComment: Flow<PagingData<GoalCommentsResponse.CommentObj>> by lazy {
        goalIdState.asFlow().filterNotNull().distinctUntilChanged().flatMapLatest { id ->
            commentsVersion.flatMapLatest { goalRepository.getGoalComments(id) }
        }.cachedIn(viewModelScope)
    }

    fun deleteComment(comment: GoalCommentsResponse.CommentObj) {
        viewModelScope.launch {
            val result = goalRepository.deleteGoalComment(comment.commentId)
            pendingCommentAction = ConversationAction.NONE to null
            if (result.status == ResultStatus.SUCCESS) commentsVersion.value++
            else systemMessageUtil.showNotice(com.zalnovik.learning.LearningApp.appContext(), result.message ?: "")
        }
    }

    /** The attachments tab: the goal's stored files (loadTargets). */
    fun loadAttachments(goalId: Int) {
        viewModelScope.launch(Dispatchers.IO) { loadTargets(goalId) }
    }

    /** The largest file the portal takes (its goal preference, in kB), and one file at a time. */
    var maxFileSize: Long = 10240
    val maxFileCount: Int = 1

    /** Uploads a picked file: loading, then the stored file or the failure (GoalAttachmentUpload). */
    fun uploadAttachment(file: File, name: String): LiveData<Resource<GoalAttachmentResponse>> = liveData {
        GoalAttachmentUpload(this@AttachmentViewModel, file, name).upload(this)
    }

    /**
     * Saves the goal's attachments as the list holds them once the loading state has been seen (a file deleted
     * leaves the list then): AttachmentSaveContinuation.
     */
    fun saveAttachments(): LiveData<Resource<*>> = flow<Resource<*>> { AttachmentSaveContinuation(this@AttachmentViewModel)(this) }.asLiveData()
}
