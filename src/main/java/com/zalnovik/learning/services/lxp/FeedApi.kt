/*
 * Declares the Retrofit service that fetches paged card lists for the learning feed: a custom
 * feed, bookmarks, featured cards, assignments, the team feed and today's learnings. Retrofit
 * generates the implementation at runtime. Each suspend method suspends the calling coroutine
 * until its GET completes and returns a Response wrapping the parsed model, so callers must check
 * the status before reading the body. Every method pages with limit and offset supplied by the
 * caller. The remaining query values fall back to defaults declared here unless a caller overrides
 * them.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

import unnamed.GalaxyConfigHelper

/**
 * Kotlin evaluates default argument expressions at each call that omits them, so a
 * GalaxyConfigHelper default reflects the setting at call time, not at service creation. Callers
 * in Java do not get these defaults and must pass every argument.
 */
interface FeedApi {

    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET
    suspend fun getCustomFeedListApi(
        @Url baseUrl: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<UserDailyLearningApiModel>


    /**
     * Works the same way as getCustomFeedListApi. It adds no language filter or fields list, so
     * any further query options must already be in the URL the caller passes.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET
    suspend fun getBookMarkListApi(
        @Url baseUrl: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<BookmarkApiModel>

    /**
     * The path begins with a slash, so Retrofit resolves it against the host of the configured
     * base URL and drops any path prefix that URL carries. By default it requests only official
     * cards, sorted promoted_first, with the language filter read from GalaxyConfigHelper. The
     * fields value is sent as one comma-joined query parameter. The same text also appears in
     * getTeamLearningListApi and getTodayLearningListApi, so a field added to one list must be
     * added to the other two by hand.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/api/v2/cards")
    suspend fun getFeaturedListApi(
        @Query("is_official") isOfficial: Boolean = true,
        @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
        @Query("sort") sortKey: String = "promoted_first",
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("fields") fieldsKey: String =
            "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete," +
                    "average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count," +
                    "completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata," +
                    "file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public," +
                    "is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source," +
                    "message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices," +
                    "project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url," +
                    "translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating," +
                    "users_permitted,users_with_access,video_stream,views_count,voters,votes_count," +
                    "due_at,assigner,subscription_end_date,is_new," +
                    "shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details," +
                    "training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration," +
                    "accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics," +
                    "ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams," +
                    "assignedToTeams,accessible,media,thumbnail"
    ): Response<FeaturedApiModel>


    /**
     * Both state parameters use the key state[], so Retrofit emits the key twice, as
     * state[]=started&state[]=assigned. The server therefore receives both states as one array. If
     * a caller passes the same value to both parameters, the key is sent twice with that single
     * value. Inside fields, the card(...) group selects subfields of the nested card, and the
     * assignment-level fields sit outside that group. The sort value -due_at is sent exactly as
     * written. Callers needing other states must override one or both parameters.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/api/v2/assignments")
    suspend fun getMyAssignmentListApi(
        @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
        @Query("sort") sortKey: String = "-due_at",
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("fields") fieldsKey: String =
            "external_content_status,external_id,id,state,completed_at,due_at,start_date,started_at,message," +
                    "card(id,completed_percentage,card_subtype,all_ratings,author,average_rating,card_metadatum,comments_count,completion_state," +
                    "filestack,hidden,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_upvoted,mark_feature_disabled_for_source," +
                    "prices,provider,provider_image,share_url,resource,state,votes_count,card_type,slug,badging,skill_level,title,message," +
                    "ecl_duration_metadata,readable_card_type,is_new,quiz,video_stream,published_at,ecl_metadata," +
                    "is_reported,teams_permitted,users_permitted,training_details,display_duration,payment_enabled," +
                    "card_title,card_message,external_content_status,ecl_source_id,media,thumbnail,ecl_source_typeName," +
                    "journey_packs_count,pack_cards_count),assignor,assignable,created_at,assigned_date,assignment_count,assignment_priority",
        @Query("multi_assignments_flow") isMultiAssignmentFlow: Boolean = true,
        @Query("state[]") stateKeyStarted: String = "started",
        @Query("state[]") stateKeyAssigned: String = "assigned"
    ): Response<AssignmentApiModel>


    /**
     * Sends no sort parameter, unlike the featured and assignment calls, so the order of items
     * comes from whatever /api/v2/feed applies by default. Apart from that, it uses the same
     * language filter and fields list as getFeaturedListApi.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/api/v2/feed")
    suspend fun getTeamLearningListApi(
        @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("fields") fieldsKey: String =
            "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete," +
                    "average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count," +
                    "completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata," +
                    "file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public," +
                    "is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source," +
                    "message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices," +
                    "project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url," +
                    "translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating," +
                    "users_permitted,users_with_access,video_stream,views_count,voters,votes_count," +
                    "due_at,assigner,subscription_end_date,is_new," +
                    "shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details," +
                    "training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration," +
                    "accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics," +
                    "ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams," +
                    "assignedToTeams,accessible,media,thumbnail"
    ): Response<TeamLearningApiModel>


    /**
     * By default, personalized_daily_learnings is sent as false. Callers must pass true to ask for
     * the personalized variant. Retrofit converts the Boolean to the text true or false. The
     * response parses into UserDailyLearningApiModel, the same type getCustomFeedListApi returns.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("/api/v2/user_daily_learnings/search_user_daily_learnings")
    suspend fun getTodayLearningListApi(
        @Query("personalized_daily_learnings") learnings: Boolean = false,
        @Query("filter_by_language") lang: Boolean = GalaxyConfigHelper.isMultilingualContentEnabled(),
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("fields") fieldsKey: String =
            "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete," +
                    "average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count," +
                    "completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata," +
                    "file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public," +
                    "is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source," +
                    "message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices," +
                    "project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url," +
                    "translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating," +
                    "users_permitted,users_with_access,video_stream,views_count,voters,votes_count," +
                    "due_at,assigner,subscription_end_date,is_new," +
                    "shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details," +
                    "training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration," +
                    "accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics," +
                    "ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams," +
                    "assignedToTeams,accessible,media,thumbnail"
    ): Response<UserDailyLearningApiModel>

}
