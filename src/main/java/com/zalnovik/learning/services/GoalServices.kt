/*
 * Adapts the portal's goal REST endpoints to IGoalServices: each override forwards its arguments,
 * sometimes reshaped, to the matching GoalApi method. Methods typed Response hand the status back
 * for the caller to check. Methods that return a model directly get the parsed body, and Retrofit
 * throws HttpException on a non-2xx reply. Two readers, fetchTaskOrTargetDetails and
 * getAlignGoalDetailsOrEmpty, unwrap the body and fall back to an empty model built with null.
 * Filter beans are unpacked into query parameters, and a File is wrapped into a multipart part
 * named file before upload.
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.NetworkClient

/**
 * The goal calls of the portal. Filter dates come in the user's date format and go out as
 * yyyy-MM-dd.
 */
class GoalServices(private val httpClientManager: NetworkClient) : IGoalServices {

    /**
     * Read on every use: each access asks the client for a new GoalApi and keeps no instance, so
     * the client's current base URL and session apply.
     */
    private val api: GoalApi
        get() = httpClientManager.createService(GoalApi::class.java)

    override suspend fun createGoal(model: CreateGoalRequestModel): Response<Any> = api.createGoal(model)

    override suspend fun deleteGoalComment(commentId: Int): Response<Any> = api.deleteGoalComment(commentId)

    /**
     * memberId becomes the userId path segment. The filter's startDate, endDate, hideCompleted and
     * displayCancelled become query parameters, and no sort is sent, unlike getGoalListAsync.
     */
    override suspend fun fetchMemberGoalList(memberId: Int, pageSize: Int, page: Int, filter: GoalMoreFilterSelectedBean): Response<GoalListResponse> =
        api.fetchMemberGoalList(memberId, pageSize, page, filter.startDate,
            filter.endDate, filter.hideCompleted, filter.displayCancelled)

    /**
     * Returns the parsed body, so a failing status arrives as a thrown HttpException rather than
     * as a Response.
     */
    override suspend fun fetchStatusForFilter(): TeamGoalStatus = api.fetchStatusForFilter()

    /**
     * A non-2xx reply (body() is null) and a 2xx reply with no body both give
     * GoalTaskTargetResponse(null) instead of null, and neither throws here.
     */
    override suspend fun fetchTaskOrTargetDetails(goalId: String, taskTargetId: String): GoalTaskTargetResponse =
        api.getTaskOrTargetDetails(goalId, taskTargetId).body() ?: GoalTaskTargetResponse(null)

    /**
     * Unpacks the filter the same way as fetchMemberGoalList, but against the Team path and
     * without a user id.
     */
    override suspend fun fetchTeamList(pageSize: Int, page: Int, filterParam: GoalMoreFilterSelectedBean): Response<TeamGoalTeamMemberResponse> =
        api.fetchTeamList(pageSize, page, filterParam.startDate,
            filterParam.endDate, filterParam.hideCompleted, filterParam.displayCancelled)

    override suspend fun fetchTeamMembers(goalId: String): AssignTeamMembersResponse = api.fetchTeamMembers(goalId)

    /**
     * Always sends forApproval=false; getGoalDetails lets the caller choose the flag.
     */
    override suspend fun getAlignGoalDetails(goalId: Int): Response<GoalDetailsResponseBean> = api.getGoalDetails(goalId, false)

    /**
     * Same request as getAlignGoalDetails, but the body is unwrapped, giving
     * GoalDetailsResponseBean(null) when the reply is not 2xx or is empty.
     */
    override suspend fun getAlignGoalDetailsOrEmpty(goalId: Int): GoalDetailsResponseBean =
        api.getGoalDetails(goalId, false).body() ?: GoalDetailsResponseBean(null)

    override suspend fun getAlignGoalHierarchy(goalId: String, parentGoalId: String): GoalHierarchyList =
        api.getAlignGoalHierarchy(goalId, parentGoalId)

    override suspend fun getAlignedGoalList(userId: String?, pageSize: Int, page: Int): Response<AlignGoalListResponse> =
        api.getAlignedGoalList(userId, pageSize, page)

    override suspend fun getAttachmentsList(goalId: String): GoalAttachmentBean = api.getAttachmentsList(goalId)

    override suspend fun getCategories(goalId: String): GoalPerspectiveCategoryModel = api.getCategories(goalId)

    override suspend fun getGoalCommentsAsync(goalId: Int, pageSize: Int, page: Int): Response<GoalCommentsResponse> =
        api.getGoalComments(goalId, pageSize, page)

    override suspend fun getGoalDetails(goalId: Int, forApproval: Boolean): Response<GoalDetailsResponseBean> =
        api.getGoalDetails(goalId, forApproval)

    /**
     * This is the only list call that sends sorting: the filter's sortColumnStr and sortOrderStr
     * go out as sortColumn and sortOrder, after the same date and flag parameters as the other
     * lists.
     */
    override suspend fun getGoalListAsync(pageSize: Int, page: Int, filterParam: GoalMoreFilterSelectedBean): Response<GoalListResponse> =
        api.getGoalList(pageSize, page, filterParam.startDate,
            filterParam.endDate, filterParam.hideCompleted, filterParam.displayCancelled,
            filterParam.sortColumnStr, filterParam.sortOrderStr)

    /**
     * The two nullable flags are dropped from the query when null, and the dates are sent exactly
     * as given.
     */
    override suspend fun getGoalOverallProgress(hideCompleted: Boolean?, startDate: String, endDate: String, userDateFormat: String, hideCancelled: Boolean?): Response<GoalOverallProgressResponse> =
        api.getGoalOverallProgress(hideCompleted, startDate, endDate, hideCancelled)

    override suspend fun getGoalPreferencesDetail(): Response<GoalPreferenceResponse> = api.getGoalPreferences()

    override suspend fun getPerspectives(goalId: String): GoalPerspectiveCategoryModel = api.getPerspectives(goalId)

    override suspend fun getSuccessDescriptors(goalId: String): SuccessDescriptorsModel = api.getSuccessDescriptors(goalId)

    override suspend fun getTargetType(): GoalTargetTypeModel = api.getTargetType()

    /**
     * Same endpoint as fetchTaskOrTargetDetails, but it returns the raw Response, so the caller
     * sees the status and decides what an empty body means.
     */
    override suspend fun getTaskOrTargetDetails(goalId: String, taskTargetId: String): Response<GoalTaskTargetResponse> =
        api.getTaskOrTargetDetails(goalId, taskTargetId)

    override suspend fun getTaskOrTargetList(goalId: String, type: String, pageSize: String): GoalTaskTargetResponse =
        api.getTaskOrTargetList(goalId, type, pageSize)

    override suspend fun saveGoalComment(goalId: Int, body: GoalCommentRequestModel): Response<GoalCommentValidationResponse> =
        api.saveGoalComment(goalId, body)

    override suspend fun searchMember(searchText: String, page: Int, pageSize: Int): Response<SearchTeamMemberResponse> =
        api.searchMember(searchText, page, pageSize)

    /**
     * The path id comes from request.goalId, so the URL and the body always name the same goal.
     */
    override suspend fun updateAttachment(request: SaveAttachmentRequest): Response<Any> =
        api.updateAttachment(request.goalId, request)

    override suspend fun updateGoalProgress(goalId: String, model: GoalDetailsProgressBean): Response<Any> =
        api.updateGoalProgress(goalId, model)

    override suspend fun updateGoalTargetProgress(goalId: String, targetId: String, model: GoalTargetProgressBean): Response<Any> =
        api.updateGoalTargetProgress(goalId, targetId, model)

    override suspend fun updateGoalTaskProgress(goalId: String, taskId: String, model: GoalDetailsProgressBean): Response<Any> =
        api.updateGoalTaskProgress(goalId, taskId, model)

    /**
     * The part is named file, takes name as its filename and is typed application/octet-stream
     * whatever the content. OkHttp reads the File when the request is written, so the file must
     * still exist and be readable at that point.
     */
    override suspend fun uploadAttachment(file: File, name: String): Response<GoalAttachmentResponse> =
        api.uploadAttachment(MultipartBody.Part.createFormData("file", name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())))

    /**
     * Retrofit turns each annotated method into one HTTP call; every path starts with a slash, so
     * each resolves from the host root of the base URL.
     */
    interface GoalApi {
        @GET("/services/api/Goals/Preferences")
        suspend fun getGoalPreferences(): Response<GoalPreferenceResponse>

        // All eight parameters are non-null, so every query key is always present, and each
        // Boolean is written as true or false.
        @GET("/services/api/Goals")
        suspend fun getGoalList(@Query("pageSize") pageSize: Int, @Query("page") page: Int, @Query("startDate") startDate: String,
                                @Query("endDate") endDate: String, @Query("hideCompleted") hideCompleted: Boolean,
                                @Query("displayCancelled") displayCancelled: Boolean, @Query("sortColumn") sortColumn: String,
                                @Query("sortOrder") sortOrder: Int): Response<GoalListResponse>

        @GET("/services/api/Goals/Team")
        suspend fun fetchTeamList(@Query("pageSize") pageSize: Int, @Query("page") page: Int, @Query("startDate") startDate: String,
                                  @Query("endDate") endDate: String, @Query("hideCompleted") hideCompleted: Boolean,
                                  @Query("displayCancelled") displayCancelled: Boolean): Response<TeamGoalTeamMemberResponse>

        @GET("/services/api/Goals/Users/{userId}")
        suspend fun fetchMemberGoalList(@Path("userId") userId: Int, @Query("pageSize") pageSize: Int, @Query("page") page: Int,
                                        @Query("startDate") startDate: String, @Query("endDate") endDate: String,
                                        @Query("hideCompleted") hideCompleted: Boolean,
                                        @Query("displayCancelled") displayCancelled: Boolean): Response<GoalListResponse>

        @GET("/services/api/Goals/Statuses")
        suspend fun fetchStatusForFilter(): TeamGoalStatus

        // This endpoint takes hideCancelled, while the list endpoints take displayCancelled; both
        // Booleans are nullable and dropped when null.
        @GET("/services/api/Goals/Progress")
        suspend fun getGoalOverallProgress(@Query("hideCompleted") hideCompleted: Boolean?, @Query("startDate") startDate: String,
                                           @Query("endDate") endDate: String, @Query("hideCancelled") hideCancelled: Boolean?): Response<GoalOverallProgressResponse>

        @POST("/services/api/Goals")
        suspend fun createGoal(@Body model: CreateGoalRequestModel): Response<Any>

        // goalId is an Int here but a String in several other goal paths; both render the same way
        // in the URL.
        @GET("/services/api/Goals/{goalId}")
        suspend fun getGoalDetails(@Path("goalId") goalId: Int, @Query("forApproval") forApproval: Boolean): Response<GoalDetailsResponseBean>

        @GET("/services/api/Goals/{goalId}/Hierarchy")
        suspend fun getAlignGoalHierarchy(@Path("goalId") goalId: String, @Query("parentGoalId") parentGoalId: String): GoalHierarchyList

        @GET("/services/api/Goals/Align")
        suspend fun getAlignedGoalList(@Query("userId") userId: String?, @Query("pageSize") pageSize: Int, @Query("page") page: Int): Response<AlignGoalListResponse>

        @GET("/services/api/Goals/{goalId}/TeamMembers")
        suspend fun fetchTeamMembers(@Path("goalId") goalId: String): AssignTeamMembersResponse

        // page comes before pageSize in this signature, the reverse of the other paged calls, and
        // searchMember passes them in that order.
        @GET("/services/api/Goals/Members/Search")
        suspend fun searchMember(@Query("searchText") searchText: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<SearchTeamMemberResponse>

        @GET("/services/api/Goals/Perspectives")
        suspend fun getPerspectives(@Query("goalId") goalId: String): GoalPerspectiveCategoryModel

        @GET("/services/api/Goals/Categories")
        suspend fun getCategories(@Query("perspectiveId") perspectiveId: String): GoalPerspectiveCategoryModel

        @GET("/services/api/Goals/SuccessDescriptors")
        suspend fun getSuccessDescriptors(@Query("goalId") goalId: String): SuccessDescriptorsModel

        @GET("/services/api/Goals/TargetTypes")
        suspend fun getTargetType(): GoalTargetTypeModel

        @GET("/services/api/Goals/{goalId}/TasksTargets")
        suspend fun getTaskOrTargetList(@Path("goalId") goalId: String, @Query("type") type: String, @Query("pageSize") pageSize: String): GoalTaskTargetResponse

        @GET("/services/api/Goals/{goalId}/TasksTargets/{taskTargetId}")
        suspend fun getTaskOrTargetDetails(@Path("goalId") goalId: String, @Path("taskTargetId") taskTargetId: String): Response<GoalTaskTargetResponse>

        @PUT("/services/api/Goals/{goalId}/Progress")
        suspend fun updateGoalProgress(@Path("goalId") goalId: String, @Body model: GoalDetailsProgressBean): Response<Any>

        // Goal and task progress share GoalDetailsProgressBean, while the target variant takes
        // GoalTargetProgressBean; all three use PUT.
        @PUT("/services/api/Goals/{goalId}/Targets/{targetId}/Progress")
        suspend fun updateGoalTargetProgress(@Path("goalId") goalId: String, @Path("targetId") targetId: String, @Body model: GoalTargetProgressBean): Response<Any>

        @PUT("/services/api/Goals/{goalId}/Tasks/{taskId}/Progress")
        suspend fun updateGoalTaskProgress(@Path("goalId") goalId: String, @Path("taskId") taskId: String, @Body model: GoalDetailsProgressBean): Response<Any>

        @GET("/services/api/Goals/{goalId}/Comments")
        suspend fun getGoalComments(@Path("goalId") goalId: Int, @Query("pageSize") pageSize: Int, @Query("page") page: Int): Response<GoalCommentsResponse>

        @POST("/services/api/Goals/{goalId}/Comments")
        suspend fun saveGoalComment(@Path("goalId") goalId: Int, @Body body: GoalCommentRequestModel): Response<GoalCommentValidationResponse>

        // A comment is deleted by its own id; no goal id appears in this path.
        @DELETE("/services/api/Goals/Comments/{commentId}")
        suspend fun deleteGoalComment(@Path("commentId") commentId: Int): Response<Any>

        @GET("/services/api/Goals/{goalId}/Attachments")
        suspend fun getAttachmentsList(@Path("goalId") goalId: String): GoalAttachmentBean

        @PUT("/services/api/Goals/{goalId}/Attachments")
        suspend fun updateAttachment(@Path("goalId") goalId: Int, @Body request: SaveAttachmentRequest): Response<Any>

        // @Multipart makes the body multipart/form-data, and a MultipartBody.Part parameter is
        // added as built, keeping its own name and filename.
        @Multipart
        @POST("/services/api/Goals/Attachments/Upload")
        suspend fun uploadAttachment(@Part file: MultipartBody.Part): Response<GoalAttachmentResponse>
    }
}
