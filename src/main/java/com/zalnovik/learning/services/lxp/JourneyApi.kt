/*
 * Declares a Retrofit endpoint that fetches one page of cards for a single pathway inside a
 * journey. It returns the raw HTTP Response wrapping a JourneySectionWrapperBean, so callers can
 * read both the status and the body. Paging is driven by offset and limit. The fields query
 * parameter selects which card attributes the server includes, and its nested pack_cards(...)
 * group picks the attributes of cards inside packs.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.journey.JourneySectionWrapperBean
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime, so any change to a path,
 * query name or header here changes the request sent.
 */
interface JourneyApi {
    /**
     * These headers go on every request, and journey_id is substituted into the path. The defaults
     * are Kotlin call-site defaults, so Retrofit still sends every parameter. For example, offset
     * 20 with limit 10 asks for the third page of ten. Because the function suspends and returns
     * Response, a non-2xx status arrives as a Response rather than an exception, while network
     * failures are thrown.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @GET("api/v2/journeys/{journey_id}/pathway_cards")
    suspend fun getJourneyPathwayCards(
        @Path("journey_id") journeyId: String,
        @Query("pathway_id") pathwayId: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int,
        @Query("is_standalone_page") isStandalonePage: Boolean = true,
        @Query("fields") fields: String = "all_ratings,article,assignment,author,auto_complete," +
                "average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels," +
                "comments_count,completed_percentage,completion_state,created_at,duration," +
                "ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id," +
                "is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported," +
                "is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source," +
                "message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user," +
                "payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll," +
                "rank,readable_card_type,resource,share_url,skill_level,slug,state,tags,teams," +
                "teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream," +
                "views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new," +
                "shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details," +
                "training_details,markFeatureDisabledForSource,show_content,is_project_assignor," +
                "display_duration,accessible,project_submission_details,contributors,card_title," +
                "card_message,allow_enrollment,user_taxonomy_topics,external_id,ecl_source_typeName," +
                "completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned," +
                "isSelfAssign,sharedWithTeams,assignedToTeams,accessible," +
                "pack_cards(article,assignment,author,auto_complete,card_metadatum,card_subtype," +
                "card_type,completed_percentage,completion_state,duration,ecl_duration_metadata," +
                "ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_paid," +
                "is_public,is_reported,journey_packs_count,language,leaps,locked," +
                "mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards," +
                "pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider," +
                "provider_image,readable_card_type,resource,skill_level,slug,state,due_at,assigner," +
                "isSuspended,markFeatureDisabledForSource,show_content,display_duration,accessible," +
                "card_title,card_message,allow_enrollment,user_taxonomy_topics,external_id," +
                "ecl_source_typeName,completed_at,default_language,isAssigned,accessible," +
                "is_optional,ecl_source_id,external_content_status,media,thumbnail,quiz,poll)",
    ): Response<JourneySectionWrapperBean>
}
