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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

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
    val goalDetailsState = MutableLiveData<GoalDetailsResponseBean.Data?>()
     val goalIdState = MutableLiveData<Int?>()
     val progressUpdateState = MutableLiveData<Resource<Any>>()
     val taskTargetsState = MutableLiveData<Resource<GoalTaskTargetResponse?>>()
     val attachmentsState = MutableLiveData<Resource<GoalAttachmentBean?>>()
     val successDescriptorsState = MutableLiveData<Resource<SuccessDescriptorsModel?>>()
     val selectedFilesState = MutableLiveData<Set<GoalAttachmentBean.FileData>>()
    val queryState = MutableLiveData<String>()
    val query = lp3.c(queryState) { searchText -> goalRepository.searchGoals(searchText) }

    var isFirstLoad = true

     lateinit var comments: Flow<PagingHolder<GoalCommentsResponse.CommentObj>>
    var isRefreshing = false
    var hasMoreComments: Boolean = false
     val hierarchyState = MutableLiveData<Resource<GoalHierarchyList>?>()
     var hierarchy: GoalHierarchyList? =  null
    var isSubmitting = false

    var pendingCommentAction: Pair<ConversationAction, GoalCommentsResponse.CommentObj?> = Pair(ConversationAction.NONE, null)

    suspend fun loadGoalComments(goalId: Int): Flow<PagingHolder<GoalCommentsResponse.CommentObj>> =
        goalRepository.getGoalComments(goalId).shareLazily(viewModelScope)

    /**
     * Emits loading first, then one success or error. The caller must set goalIdState first, and a
     * null res throws inside the flow.
     */
    fun updateProgressFlow(res: String?): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        withContext(Dispatchers.IO){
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

    }

}
