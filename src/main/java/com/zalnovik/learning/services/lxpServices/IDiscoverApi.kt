/*
 * Declares a Retrofit service in which each suspend method sends one HTTP request to a
 * discover-related endpoint and returns the raw Response, so callers must check the status and
 * read the body themselves. Endpoint paths are compile-time constants in the companion object.
 * Most paths begin with a slash, so they resolve from the host root of the configured base URL
 * rather than under its path. Four methods share one structured-items endpoint and differ only in
 * which field-list query they send and which entity type the body is decoded into. Four trending
 * methods share one response type and an identical default field list.
 */
package com.zalnovik.learning.services.lxpServices

import com.zalnovik.learning.models.lxp.EntityWrapperChannel
import com.zalnovik.learning.models.lxp.FeatureChannelApiResponse
import com.zalnovik.learning.models.lxp.common.EntityWrapperProvider
import com.zalnovik.learning.models.lxp.common.EntityWrapperSmartCard
import com.zalnovik.learning.models.lxp.common.EntityWrapperUser
import com.zalnovik.learning.models.lxp.common.FeatureProvidersApiResponse
import com.zalnovik.learning.models.lxp.common.InfluencerApiResponse
import com.zalnovik.learning.models.lxp.common.TrendingCardsApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations at runtime. Every method suspends, so
 * it must be called from a coroutine, and the interface keeps no state between calls.
 */
internal interface IDiscoverApi {

    /**
     * Both paging values are always sent exactly as given. Nothing here checks them, so zero or
     * negative numbers reach the server unchanged.
     */
    @GET(CHANNELS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getChannels(
        @Query("limit") limit: Int, @Query("offset") offset: Int
    ): Response<FeatureChannelApiResponse>

    /**
     * Retrofit writes one structure_ids[] pair for each non-null list element. For example,
     * ["a","b"] gives structure_ids[]=a&structure_ids[]=b, and an empty list sends no such pair.
     * This is the only structured-items method whose language filter defaults to false.
     */
    @GET(CUSTOM_CARDS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getCustomProvider(
        @Query("structure_ids[]") structureId: List<String>,
        @Query("filter_by_language") filterByLanguage: Boolean = false,
        @Query("structured_item_entity_fields") structuredItemEntityFields: String = IDiscoverApi.CUSTOM_PROVIDER_FIELDS,
    ): Response<Map<String, Map<String, EntityWrapperProvider>>>

    /**
     * Calls the same endpoint as getCustomProvider, but sends channel_fields instead of
     * structured_item_entity_fields and decodes the innermost values as EntityWrapperChannel.
     */
    @GET(CUSTOM_CARDS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getCustomChannel(
        @Query("structure_ids[]") structureId: List<String>,
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("channel_fields") channelFields: String = IDiscoverApi.CUSTOM_CHANNEL_FIELDS,
    ): Response<Map<String, Map<String, EntityWrapperChannel>>>


    /**
     * The card_fields default is written inline, not taken from a constant. It repeats the list
     * used by the trending methods, so editing one copy leaves the others unchanged.
     */
    @GET(CUSTOM_CARDS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getCustomSmartCard(
        @Query("structure_ids[]") structureId: List<String>,
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("card_fields") cardFields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
    ): Response<Map<String, Map<String, EntityWrapperSmartCard>>>

    /**
     * USER_FIELDS lists the same fields that INFLUENCERS embeds in its own path, but the two
     * strings are separate. Changing one does not update the other.
     */
    @GET(CUSTOM_CARDS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getCustomUser(
        @Query("structure_ids[]") structureId: List<String>,
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("user_fields") userFields: String = IDiscoverApi.USER_FIELDS,
    ): Response<Map<String, Map<String, EntityWrapperUser>>>

    /**
     * The GET annotation gives no path, so the URL comes entirely from baseUrl. A full URL
     * replaces the configured base, and a relative one is resolved against it. Each non-null team
     * id becomes its own team_ids[] pair and null entries are skipped. For example, [3, null, 7]
     * yields team_ids[]=3&team_ids[]=7.
     */
    @GET
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getFeaturedProviders(
        @Url baseUrl: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("team_ids[]") featureProviderTeamIds: Array<Int?>,
        @Query("is_featured") isFeatured: Boolean = true
    ): Response<FeatureProvidersApiResponse>

    /**
     * INFLUENCERS already carries a fixed query string. Retrofit appends limit and offset after
     * it, so the request ends in ...is_suspended&limit=10&offset=0 when called with 10 and 0.
     */
    @GET(INFLUENCERS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getInfluencers(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<InfluencerApiResponse>

    /**
     * The four trending methods take no paging arguments. Each writes out the same default field
     * list separately, so a change to the requested fields has to be repeated in all four.
     */
    @GET(TRENDING_JOURNEYS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getTrendingJourney(
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("fields") fields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
    ): Response<TrendingCardsApiResponse>

    /**
     * Differs from getTrendingJourney only in its path constant.
     */
    @GET(TRENDING_PATHWAYS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getTrendingPathway(
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("fields") fields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
    ): Response<TrendingCardsApiResponse>

    /**
     * Sends the same default query values as the other trending methods, against
     * TRENDING_SMARTCARDS.
     */
    @GET(TRENDING_SMARTCARDS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getTrendingSmartCards(
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("fields") fields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
    ): Response<TrendingCardsApiResponse>

    /**
     * Uses TRENDING_VIDEOS, whose path ends in videos.json rather than a trending_ prefix, and
     * decodes into the same response type as the other trending calls.
     */
    @GET(TRENDING_VIDEOS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getTrendingVideo(
        @Query("filter_by_language") filterByLanguage: Boolean = true,
        @Query("fields") fields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
    ): Response<TrendingCardsApiResponse>

    /**
     * Sends a POST with no body. The userId fills the {userId} placeholder and is URL-encoded
     * because encoded is not set, so a slash in it becomes %2F and cannot add a path segment. With
     * a Unit result, callers learn the outcome only from the Response status.
     */
    @POST(FOLLOW_USERS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun followUser(
        @Path("userId") userId: String,
    ): Response<Unit>

    /**
     * Mirrors followUser with the unfollow path. Calling it for a user who is not followed sends
     * the same request, and whatever the server does is visible only in the status.
     */
    @POST(UNFOLLOW_USERS)
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun unFollowUser(
        @Path("userId") userId: String,
    ): Response<Unit>

    /**
     * These values are used as annotation arguments, so they must stay const compile-time strings.
     * Computed values cannot be used here.
     */
    companion object {
        const val TRENDING_SMARTCARDS = "/api/v2/discover/trending_cards.json"
        const val TRENDING_JOURNEYS = "/api/v2/discover/trending_journeys.json"
        const val TRENDING_PATHWAYS = "/api/v2/discover/trending_pathways.json"
        const val TRENDING_VIDEOS = "/api/v2/discover/videos.json"
        const val CHANNELS = "/api/v2/discover/channels"
        // Shared by getCustomProvider, getCustomChannel, getCustomSmartCard and getCustomUser. The
        // server receives the same path for all four, and only the field-list parameter sent
        // differs.
        const val CUSTOM_CARDS = "/api/v2/structured_items/entities_data.json"
        // Default for structured_item_entity_fields in getCustomProvider. The separators here
        // include a space after each comma, and the string is sent as written.
        const val CUSTOM_PROVIDER_FIELDS = "id, entity_identifier, entity_type, display_name, image_url"
        // The pieces are joined at compile time into one comma-separated value. When adding a
        // field at a join, the comma has to stay on one side of the plus sign or two names run
        // together.
        const val CUSTOM_CHANNEL_FIELDS =
            "id,description,is_private,label,slug,updated_at,created_at,allow_follow," + "provider,auto_pin_cards,curate_only,curate_ugc,only_authors_can_post," + "auto_follow,keywords,ecl_enabled,is_open,is_promoted,shareable,language,content_type," + "card_fetch_limit,creator,is_following,is_owner,is_curator,curators,teams,is_trusted_collaborator," + "authors_count,banner_image_urls,image_url,profile_image_url,profile_image_urls,provider_image," + "banner_image_url,tuning_topics,topics,smartbites_count,published_pathways_count,carousels," + "courses_count,published_journeys_count,video_streams_count,is_subscribed,subscribed_via_team," + "follows_via_team,followers_count"
        // Sent as user_fields by getCustomUser. It is built the same way as CUSTOM_CHANNEL_FIELDS,
        // so each joined piece must keep its separating comma.
        const val USER_FIELDS = "id,avatarimages,following_count,name,is_following," + "followers_count,is_complete,is_suspended"
        // The {userId} name must match the Path annotation in followUser exactly. Otherwise
        // Retrofit throws when it first parses that method.
        const val FOLLOW_USERS = "/api/v2/users/{userId}/follow"
        // Paired with unFollowUser and held to the same placeholder rule as FOLLOW_USERS.
        const val UNFOLLOW_USERS = "/api/v2/users/{userId}/unfollow"
        // Holds both the path and a fixed query. Retrofit allows this because the query part has
        // no {} placeholders, and getInfluencers adds its paging pairs after it.
        const val INFLUENCERS =
            "/api/v2/users/recommended_users?my_teams_users=false&fields=id,avatarimages,following_count," + "name,is_following,followers_count,is_complete,is_suspended"
    }
}
