/*
 * Declares the suspend contract for goals: listing personal, team and aligned goals, reading
 * details, hierarchy, tasks, targets and progress, posting comments and attachments, and searching
 * team members. Goal ids are Int in some members and String in others, so callers convert between
 * them. Members returning Retrofit's Response expose the HTTP status alongside the body; the rest
 * hand back the decoded model directly.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.goals.AlignGoalListResponse
import com.zalnovik.learning.models.goals.AssignTeamMembersResponse
import com.zalnovik.learning.models.goals.CreateGoalRequestModel
import com.zalnovik.learning.models.goals.GoalAttachmentBean
import com.zalnovik.learning.models.goals.GoalAttachmentResponse
import com.zalnovik.learning.models.goals.GoalCommentRequestModel
import com.zalnovik.learning.models.goals.GoalCommentValidationResponse
import com.zalnovik.learning.models.goals.GoalCommentsResponse
import com.zalnovik.learning.models.goals.GoalDetailsProgressBean
import com.zalnovik.learning.models.goals.GoalDetailsResponseBean
import com.zalnovik.learning.models.goals.GoalHierarchyList
import com.zalnovik.learning.models.goals.GoalListResponse
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean
import com.zalnovik.learning.models.goals.GoalOverallProgressResponse
import com.zalnovik.learning.models.goals.GoalPerspectiveCategoryModel
import com.zalnovik.learning.models.goals.GoalPreferenceResponse
import com.zalnovik.learning.models.goals.GoalTargetProgressBean
import com.zalnovik.learning.models.goals.GoalTargetTypeModel
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse
import com.zalnovik.learning.models.goals.SaveAttachmentRequest
import com.zalnovik.learning.models.goals.SearchTeamMemberResponse
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import com.zalnovik.learning.models.goals.TeamGoalStatus
import com.zalnovik.learning.models.goals.TeamGoalTeamMemberResponse
import java.io.File
import java.text.ParseException
import retrofit2.Response

interface IGoalServices {
    suspend fun createGoal(model: CreateGoalRequestModel): Response<Any>
    suspend fun deleteGoalComment(commentId: Int): Response<Any>

    @Throws(ParseException::class)
    suspend fun fetchMemberGoalList(memberId: Int, pageSize: Int, page: Int, filter: GoalMoreFilterSelectedBean): Response<GoalListResponse>
    suspend fun fetchStatusForFilter(): TeamGoalStatus
    /**
     * Same inputs as getTaskOrTargetDetails, but returns the model without the Response wrapper.
     */
    suspend fun fetchTaskOrTargetDetails(goalId: String, taskTargetId: String): GoalTaskTargetResponse

    @Throws(ParseException::class)
    suspend fun fetchTeamList(pageSize: Int, page: Int, filterParam: GoalMoreFilterSelectedBean): Response<TeamGoalTeamMemberResponse>
    suspend fun fetchTeamMembers(goalId: String): AssignTeamMembersResponse
    /**
     * getAlignGoalDetailsOrEmpty takes the same id but returns the model without the Response wrapper.
     */
    suspend fun getAlignGoalDetails(goalId: Int): Response<GoalDetailsResponseBean>
    suspend fun getAlignGoalDetailsOrEmpty(goalId: Int): GoalDetailsResponseBean
    suspend fun getAlignGoalHierarchy(goalId: String, parentGoalId: String): GoalHierarchyList
    /**
     * userId is nullable, so the call can be made without a user id; the signature does not fix
     * what the server returns in that case.
     */
    suspend fun getAlignedGoalList(userId: String?, pageSize: Int, page: Int): Response<AlignGoalListResponse>
    suspend fun getAttachmentsList(goalId: String): GoalAttachmentBean
    suspend fun getCategories(goalId: String): GoalPerspectiveCategoryModel
    suspend fun getGoalCommentsAsync(goalId: Int, pageSize: Int, page: Int): Response<GoalCommentsResponse>
    suspend fun getGoalDetails(goalId: Int, forApproval: Boolean): Response<GoalDetailsResponseBean>

    @Throws(ParseException::class)
    suspend fun getGoalListAsync(pageSize: Int, page: Int, filterParam: GoalMoreFilterSelectedBean): Response<GoalListResponse>

    @Throws(ParseException::class)
    suspend fun getGoalOverallProgress(hideCompleted: Boolean?, startDate: String, endDate: String, userDateFormat: String, hideCancelled: Boolean?): Response<GoalOverallProgressResponse>
    suspend fun getGoalPreferencesDetail(): Response<GoalPreferenceResponse>
    suspend fun getPerspectives(goalId: String): GoalPerspectiveCategoryModel
    suspend fun getSuccessDescriptors(goalId: String): SuccessDescriptorsModel
    suspend fun getTargetType(): GoalTargetTypeModel
    suspend fun getTaskOrTargetDetails(goalId: String, taskTargetId: String): Response<GoalTaskTargetResponse>
    /**
     * pageSize is a String here, unlike the Int page sizes elsewhere, so convert before calling.
     */
    suspend fun getTaskOrTargetList(goalId: String, type: String, pageSize: String): GoalTaskTargetResponse
    suspend fun saveGoalComment(goalId: Int, body: GoalCommentRequestModel): Response<GoalCommentValidationResponse>
    /**
     * Paging arguments come page then pageSize here, the reverse of the list calls above; both are
     * Int, so a swap compiles and silently changes the request.
     */
    suspend fun searchMember(searchText: String, page: Int, pageSize: Int): Response<SearchTeamMemberResponse>
    suspend fun updateAttachment(request: SaveAttachmentRequest): Response<Any>
    suspend fun updateGoalProgress(goalId: String, model: GoalDetailsProgressBean): Response<Any>
    suspend fun updateGoalTargetProgress(goalId: String, targetId: String, model: GoalTargetProgressBean): Response<Any>
    /**
     * Task progress reuses GoalDetailsProgressBean, the goal-level body, while target progress has
     * its own GoalTargetProgressBean.
     */
    suspend fun updateGoalTaskProgress(goalId: String, taskId: String, model: GoalDetailsProgressBean): Response<Any>
    /**
     * Takes the raw File plus a name and returns GoalAttachmentResponse, whereas updateAttachment
     * sends a SaveAttachmentRequest instead.
     */
    suspend fun uploadAttachment(file: File, name: String): Response<GoalAttachmentResponse>
}
