package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.repositories.IGoalRepository
import javax.inject.Inject
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The view model of a goal's details (GoalDetailsFragment) that its tabs share through their parent fragment:
 * the goal, its tasks and targets and its success descriptors, loaded together for [goalIdState].
 */
class GoalCommentsViewModel @Inject constructor(
    val goalRepository: IGoalRepository,
    val currentUser: User,
    val systemMessageUtil: DialogLauncher,
    val glide: ImageRequestFactory
) : ViewModel() {

    val goalIdState = MutableStateFlow<Int?>(null)

    /** The goal; null until loaded or when the server has none. */
    val goalDetailsState = MutableStateFlow<GoalDetailsResponseBean.Data?>(null)

    /** The goal's tasks and targets (targets first); loading, success or the server's failure. */
    val taskTargetsState = MutableLiveData<Resource<GoalTaskTargetResponse>>()

    val successDescriptors = MutableLiveData<SuccessDescriptorsModel?>()

    /** The goal's attachments (the attachments tab and the edit action hand them on). */
    val selectedFilesState = MutableLiveData<Set<GoalAttachmentBean.FileData>>()

    /** The goal's alignment chain, when loaded (the edit action hands it to the goal form). */
    var hierarchy: GoalHierarchyList? = null

    /** A failure of the goal's own load (the message to show). */
    val loadError = MutableStateFlow<String?>(null)

    /** Progress of the goal's tasks and targets can be updated while the goal is in progress. */
    val isGoalInProgress: Boolean
        get() = goalDetailsState.value?.status == "In Progress"

    /** A cancelled goal's tasks and targets take no more progress. */
    val isAbandonedGoalOrCheckInDueToCreateMeeting: Boolean
        get() = goalDetailsState.value?.status == "Cancelled"

    /**
     * The name of the goal's tasks and targets as the preferences give it: both (taskTarget's name), only tasks or
     * only targets (their names), else the two defaults joined.
     */
    fun getTaskTargetName(hasTask: Boolean, hasTarget: Boolean, task: String, target: String, preference: GoalPreferenceResponse.Data?): String {
        val names = preference?.localizations
        return when {
            hasTask && hasTarget -> names?.taskTarget?.localization ?: "$task & $target"
            hasTask -> names?.tasks?.localization ?: task
            hasTarget -> names?.targets?.localization ?: target
            else -> "$task & $target"
        }
    }

    fun load(goalId: Int) {
        goalIdState.value = goalId
        taskTargetsState.value = Resource.loading(null)
        viewModelScope.launch {
            try {
                val details = goalRepository.getAlignGoalDetails2(goalId)
                goalDetailsState.value = details.data
                val targets = goalRepository.getTaskOrTargetList(goalId.toString(), "target").list.orEmpty()
                val tasks = goalRepository.getTaskOrTargetList(goalId.toString(), "task").list.orEmpty()
                taskTargetsState.value = Resource.success(GoalTaskTargetResponse(targets + tasks))
                successDescriptors.value = goalRepository.getSuccessDescriptors(goalId.toString())
            } catch (e: Exception) {
                loadError.value = e.message ?: ""
                taskTargetsState.value = Resource.error(e.message ?: "", null)
            }
        }
    }

    /**
     * The comments tab (M6): the comment the composer works on, with what it does to it (a reply, an edit, or NONE
     * with the comment whose options are open).
     */
    var pendingCommentAction: Pair<ConversationAction, GoalCommentsResponse.CommentObj?> = ConversationAction.NONE to null

    /** Whether a comment is being saved (the tab clears it when it shows again). */
    val isSavingState = MutableLiveData<Boolean>()

    /** Counts the comment list's changes made here (a comment deleted): each loads the goal's comments anew. */
    private val commentsVersion = MutableStateFlow(0)

    /** The goal's comments, paged, loaded again after a comment is deleted. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val goalComment: Flow<PagingData<GoalCommentsResponse.CommentObj>> by lazy {
        goalIdState.filterNotNull().flatMapLatest { id ->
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
}
