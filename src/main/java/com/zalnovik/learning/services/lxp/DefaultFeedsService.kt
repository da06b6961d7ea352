package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import javax.inject.Inject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

import unnamed.ApiClientProvider
import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.GalaxyConfigHelper
import unnamed.NetworkErrorMapper
import unnamed.StatusErrorMapper

/**
 * Implementation of DefaultFeedsService that handles API calls
 * <br></br>
 * Handles API operation for following cases
 *
 *
 *  * Default assignment list
 *  * Default featured list
 *  * Default team learning list
 *  * Default user daily learning list
 */
class DefaultFeedsService @Inject constructor(galaxyHttpClientManager: ApiClientProvider, private val apiResponseHandler: StatusErrorMapper) : IDefaultFeedsService {
    /**
     * The Retrofit proxy is built once, when the service is constructed, and shared by all four
     * calls. The client that ApiClientProvider supplies sets the host that the absolute paths in
     * LxpDefaultFeedsApi resolve against.
     */
    private val lxpDefaultFeedsApi: LxpDefaultFeedsApi = galaxyHttpClientManager.createService(
        LxpDefaultFeedsApi::class.java,
    )

    /**
     * Fetches one page of assignments. The request always sends both state[] values, started and
     * assigned, and sorts by the -due_at key. With limit 20 and offset 40, the server is asked for
     * items 41 to 60.
     */
    override suspend fun getAssignmentList(
        limit: Int,
        offset: Int,
        multiAssignmentFlow: Boolean,
    ): ApiResult<AssignmentApiModel, ErrorCode> {
        try {
            // Arguments go by name because limit and offset sit after defaulted parameters in the
            // interface; passed by position they would bind to filter_by_language and sort. Every
            // query parameter not named here takes its interface default, and those defaults are
            // evaluated on each call, so the multilingual flag is read at request time, not once.
            val response = lxpDefaultFeedsApi.getAssignmentListApi(
                limit = limit,
                offset = offset,
                isMultiAssignmentFlow = multiAssignmentFlow,
            )
            // Because the API returns Response rather than the bare model, a non-2xx status does
            // not throw; it arrives here as a normal response, and toApiResult maps it to
            // an ApiResult.
            return apiResponseHandler.toApiResult(response)
        } catch (e: Exception) {
            // Only thrown failures reach here, such as no connection, timeouts or a body that
            // cannot be parsed. Every Exception subtype lands here, so callers always get an
            // ApiResult and never see a throw from this method.
            return NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Fetches one page of featured cards. The request is fixed to is_official=true, sorted by
     * promoted_first.
     */
    override suspend fun getFeaturedList(limit: Int, offset: Int): ApiResult<FeaturedApiModel, ErrorCode> {
        try {
            val response = lxpDefaultFeedsApi.getFeaturedListApi(
                limit = limit,
                offset = offset,
            )
            // Non-2xx responses are mapped to errors by toApiResult, as in
            // getAssignmentList.
            return apiResponseHandler.toApiResult(response)
        } catch (e: Exception) {
            // Thrown failures become a network error result instead of propagating.
            return NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Fetches one page of the team learning feed. Only limit and offset vary; language filtering
     * and the field list come from the interface defaults.
     */
    override suspend fun getTeamLearningList(limit: Int, offset: Int): ApiResult<TeamLearningApiModel, ErrorCode> {
        try {
            val response = lxpDefaultFeedsApi.getTeamLearningListApi(
                limit = limit,
                offset = offset,
            )
            // Status handling is the same as the other three calls.
            return apiResponseHandler.toApiResult(response)
        } catch (e: Exception) {
            // Thrown failures become a network error result instead of propagating.
            return NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Fetches one page of daily learnings. personalized_daily_learnings is always false, because
     * only limit and offset are passed.
     */
    override suspend fun getUserDailyLearningList(limit: Int, offset: Int): ApiResult<UserDailyLearningApiModel, ErrorCode> {
        try {
            val response = lxpDefaultFeedsApi.getUserDailyLearningListApi(
                limit = limit,
                offset = offset,
            )
            // Status handling is the same as the other three calls.
            return apiResponseHandler.toApiResult(response)
        } catch (e: Exception) {
            // Thrown failures become a network error result instead of propagating.
            return NetworkErrorMapper.mapExceptionToNetworkError(e)
        }
    }

    /**
     * Retrofit API interface for the LXP Default Feeds API
     */
    interface LxpDefaultFeedsApi {
        /**
         * get the Assignment List and there details from api
         * @param limit page size i.e., size of item to load at a time
         * @param offset starting point for the items in the list
         * @param isMultiAssignmentFlow true if multi-assignment flow is enabled
         * @return the assignment list response.
         */
        @GET("/api/v2/assignments")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getAssignmentListApi(
            @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
            @Query("sort") sortKey: String? = "-due_at",
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("fields") fieldsKey: String? = "external_content_status,external_id,id,state,completed_at,due_at,start_date,started_at,message,card(id,completed_percentage,card_subtype,all_ratings,author,average_rating,card_metadatum,comments_count,completion_state,filestack,hidden,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_upvoted,mark_feature_disabled_for_source,prices,provider,provider_image,share_url,resource,state,votes_count,card_type,slug,badging,skill_level,title,message,ecl_duration_metadata,readable_card_type,is_new,quiz,video_stream,published_at,ecl_metadata,is_reported,teams_permitted,users_permitted,training_details,display_duration,payment_enabled,card_title,card_message,external_content_status,ecl_source_id,media,thumbnail,ecl_source_typeName,journey_packs_count,pack_cards_count),assignor,assignable,created_at,assigned_date,assignment_count,assignment_priority",
            @Query("multi_assignments_flow") isMultiAssignmentFlow: Boolean = true,
            @Query("state[]") stateKeyStarted: String? = "started",
            @Query("state[]") stateKeyAssigned: String? = "assigned",
        ): Response<AssignmentApiModel>

        /**
         * get the Featured List and there details from api
         * @param limit page size i.e., size of item to load at a time
         * @param offset starting point for the items in the list
         * @return the featured list response.
         */
        @GET("/api/v2/cards")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getFeaturedListApi(
            @Query("is_official") isOfficial: Boolean = true,
            @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
            @Query("sort") sortKey: String? = "promoted_first",
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("fields") fieldsKey: String? = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
        ): Response<FeaturedApiModel>

        /**
         * get the Team Learning List and there details from api
         * @param limit page size i.e., size of item to load at a time
         * @param offset starting point for the items in the list
         * @return the team learning list response.
         */
        @GET("/api/v2/feed")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getTeamLearningListApi(
            @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("fields") fieldsKey: String? = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
        ): Response<TeamLearningApiModel>

        /**
         * get the User Daily Learning List and there details from api
         * @param limit page size i.e., size of item to load at a time
         * @param offset starting point for the items in the list
         * @return the user daily learning list response.
         */
        @GET("/api/v2/user_daily_learnings/search_user_daily_learnings")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getUserDailyLearningListApi(
            @Query("personalized_daily_learnings") learnings: Boolean = false,
            @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("fields") fieldsKey: String? = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
        ): Response<UserDailyLearningApiModel>
    }
}
