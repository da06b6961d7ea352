/*
 * Fetches assignment data for a learner through one Retrofit proxy of MyLearningsApi.
 * getAssignmentUsers searches assignor users with paging and turns either the response or any
 * thrown exception into an ApiResult. getFilteredSmartCard forwards its filters by name to a GET
 * on assignments and leaves the call to StatusErrorMapper.processApiCall. Fixed parts of each
 * query, such as the requested field list, the user type and the state filter, come from default
 * arguments on the interface rather than from the service.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.myLearning.AssignorUserModelResponse
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import unnamed.ApiClientProvider
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.NetworkErrorMapper
import unnamed.Resource
import unnamed.StatusErrorMapper

/**
 * The two methods report failures differently: getAssignmentUsers returns an ApiResult with an
 * ErrorCode, and getFilteredSmartCard returns a Resource.
 */
class MyLearningsService @Inject constructor(
    lxpHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper,
) : IMyLearningsService {

    /**
     * Built once per instance and shared by both methods.
     */
    private val myLearningsApi = lxpHttpClientManager
        .createService(MyLearningsApi::class.java)

    override suspend fun getAssignmentUsers(
        query: String,
        limit: Int,
        offset: Int
    ): ApiResult<AssignorUserModelResponse, ErrorCode> {
        // Any response that arrives, whatever its status, is passed to toApiResult. Only
        // exceptions thrown while making the call go to NetworkErrorMapper.
        return try {
            val response = myLearningsApi.getAssignmentUsers(query, limit, offset)
            apiResponseHandler.toApiResult(response)
        } catch (e: Exception) {
            NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Every filter is passed by name, so the different parameter order in MyLearningsApi does not
     * matter. fieldsKey and states are never passed from here, so they always take their interface
     * defaults.
     */
    override suspend fun getFilteredSmartCard(
        limit: Int,
        offset: Int,
        assignmentCategory: String,
        query: String,
        startedFromDate: String,
        startedToDate: String,
        assignedFromDate: String,
        assignedToDate: String,
        dueFromDate: String,
        dueToDate: String,
        assignmentPriority: List<String>?,
        sortKey: String,
        order: String,
        multiAssignmentFlow: Boolean,
        assignorIds: List<String>?
    ): Resource<AssignmentApiModel> {
        return apiResponseHandler.processApiCall {
            myLearningsApi.getFilteredSmartCard(
                limit = limit,
                offset = offset,
                assignmentCategory = assignmentCategory,
                query = query,
                startedFromDate = startedFromDate,
                startedToDate = startedToDate,
                assignedFromDate = assignedFromDate,
                assignedToDate = assignedToDate,
                dueFromDate = dueFromDate,
                dueToDate = dueToDate,
                assignmentPriority = assignmentPriority,
                sortKey = sortKey,
                order = order,
                multiAssignmentFlow = multiAssignmentFlow,
                assignorIds = assignorIds
            )
        }
    }

    /**
     * Both GET endpoints declare JSON Accept and Content-Type headers, even though they send no
     * request body.
     */
    interface MyLearningsApi {
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * The service never supplies type, so every request carries type=assignor alongside q,
         * limit and offset.
         */
        @GET("/api/v2/assignments/users")
        suspend fun getAssignmentUsers(
            @Query("q") query: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("type") type: String = "assignor"
        ): Response<AssignorUserModelResponse>

        /**
         * fieldsKey sends one fixed value that names assignment fields plus a nested card(...)
         * group of card fields. This decides which data the server returns for building the
         * AssignmentApiModel.
         */
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Retrofit leaves out a query parameter whose value is null, so a null assignmentPriority
         * or assignorIds drops that filter. A list adds one repeated parameter per element; for
         * example, listOf("x", "y") gives assignment_priority[]=x&assignment_priority[]=y. With no
         * override, states sends state[]=started&state[]=assigned. The sort and order defaults are
         * unused from the service, because it always passes both.
         */
        @GET("/api/v2/assignments")
        suspend fun getFilteredSmartCard(
            @Query(value = "limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("fields") fieldsKey: String = "external_content_status,external_id,id,state,completed_at,due_at,start_date,started_at,message,card(id,completed_percentage,card_subtype,all_ratings,author,average_rating,card_metadatum,comments_count,completion_state,filestack,hidden,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_upvoted,mark_feature_disabled_for_source,prices,provider,provider_image,share_url,resource,state,votes_count,card_type,slug,badging,skill_level,title,message,ecl_duration_metadata,readable_card_type,is_new,quiz,video_stream,published_at,ecl_metadata,is_reported,teams_permitted,users_permitted,training_details,display_duration,payment_enabled,card_title,card_message,external_content_status,ecl_source_id,media,thumbnail,ecl_source_typeName,journey_packs_count,pack_cards_count),assignor,assignable,created_at,assigned_date,assignment_count,assignment_priority",
            @Query("assignment_category") assignmentCategory: String = "",
            @Query("query") query: String,
            @Query("started_from_date") startedFromDate: String,
            @Query("started_to_date") startedToDate: String,
            @Query("assigned_from_date") assignedFromDate: String,
            @Query("assigned_to_date") assignedToDate: String,
            @Query("due_from_date") dueFromDate: String,
            @Query("due_to_date") dueToDate: String,
            @Query("assignment_priority[]") assignmentPriority: List<String>?,
            @Query("sort") sortKey: String = "-due_at",
            @Query("order") order: String = "desc",
            @Query("assignor_ids[]") assignorIds: List<String>? = null,
            @Query("multi_assignments_flow") multiAssignmentFlow: Boolean,
            @Query("state[]") states: List<String> = listOf("started", "assigned")
        ): Response<AssignmentApiModel>
    }
}
