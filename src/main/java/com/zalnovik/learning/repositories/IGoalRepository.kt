package com.zalnovik.learning.repositories

import androidx.paging.PagingData
import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import com.zalnovik.learning.models.goals.GoalCommentRequestModel
import com.zalnovik.learning.models.goals.GoalCommentValidationResponse
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import com.zalnovik.learning.models.goals.GoalDetailsProgressBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalOverallProgressResponse
import com.zalnovik.learning.models.goals.AlignGoalListResponse
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTargetProgressBean
import com.zalnovik.learning.models.goals.GoalTargetTypeModel
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SaveAttachmentRequest
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import java.io.File
import kotlinx.coroutines.flow.Flow
import unnamed.Resource

/**
 * The goals of the signed-in user and the team. Resource answers carry the server's failure as an
 * error; the plain answers throw it.
 */
interface IGoalRepository {
    suspend fun getGoalPreferencesDetail(): Resource<GoalPreferenceResponse>
    /** The number and overall progress of the goals of the filter (its dates, hide completed, show cancelled). */
    suspend fun getGoalOverallProgress(filter: GoalMoreFilterSelectedBean): Resource<GoalOverallProgressResponse>
    suspend fun getGoalOverallProgress(hideCompleted: Boolean?, startDate: String, endDate: String, userDateFormat: String, hideCancelled: Boolean?): Resource<GoalOverallProgressResponse>
    suspend fun createGoal(model: CreateGoalRequestModel): Resource<Any>
    suspend fun getAlignGoalDetailsOrEmpty(goalId: Int): GoalDetailsResponseBean
    /** The chain of goals from the top parent down to [goalId] aligned to [parentGoalId] ("0": a goal not saved yet). */
    suspend fun getAlignGoalHierarchy(goalId: String, parentGoalId: String): GoalHierarchyList
    /** The goals a goal may be aligned to: [userId]'s (null: the signed-in user's). */
    fun getAlignedGoalList(userId: String?): Flow<PagingData<AlignGoalListResponse.AlignGoalModel>>
    suspend fun getPerspectives(goalId: String): GoalPerspectiveCategoryModel
    suspend fun getCategories(perspectiveId: String): GoalPerspectiveCategoryModel
    suspend fun getTargetType(): GoalTargetTypeModel
    suspend fun getSuccessDescriptors(goalId: String): SuccessDescriptorsModel
    /** The user's team members for the goal form's picker, those the goal is assigned to marked. */
    suspend fun fetchTeamMembers(goalId: String): com.zalnovik.learning.models.goals.AssignTeamMembersResponse

    /** type is "task" or "target". */
    suspend fun getTaskOrTargetList(goalId: String, type: String): GoalTaskTargetResponse
    suspend fun fetchTaskOrTargetDetails(goalId: String, taskTargetId: String): GoalTaskTargetResponse
    suspend fun getTaskOrTargetDetails(taskId: String, targetId: String): Resource<GoalTaskTargetResponse>
    suspend fun updateGoalProgress(goalId: String, model: GoalDetailsProgressBean): Resource<Any>
    suspend fun updateGoalTargetProgress(goalId: String, targetId: String, model: GoalTargetProgressBean): Resource<Any>
    suspend fun updateGoalTaskProgress(goalId: String, taskId: String, model: GoalDetailsProgressBean): Resource<Any>

    suspend fun getAttachmentsList(goalId: String): GoalAttachmentBean
    suspend fun uploadAttachment(file: File, name: String): Resource<GoalAttachmentResponse>
    suspend fun updateAttachment(request: SaveAttachmentRequest): Resource<Any>

    suspend fun saveGoalComment(goalId: Int, model: GoalCommentRequestModel): Resource<GoalCommentValidationResponse>
    suspend fun deleteGoalComment(commentId: Int): Resource<Any>
    fun getGoalComments(goalId: Int): Flow<PagingData<GoalCommentsResponse.CommentObj>>

    fun getGoalList(filter: GoalMoreFilterSelectedBean): Flow<PagingData<GoalListResponse.Goal>>
    fun fetchTeamList(filter: GoalMoreFilterSelectedBean): Flow<PagingData<TeamGoalTeamMemberResponse.TeamGoalTeamMember>>
    fun fetchMemberGoalList(memberId: Int, filter: GoalMoreFilterSelectedBean): Flow<PagingData<GoalListResponse.Goal>>
    fun searchMember(searchText: String): Flow<PagingData<SearchTeamMemberResponse.SearchTeamMember>>
}
