/*
 * Declares a Retrofit endpoint that loads one pathway's detail by its id. getPathwayDetail puts
 * the id into the path and, by default, sends a single fields query. That query names the
 * pathway's attributes and, inside a nested pack_cards(...) group, the attributes requested for
 * its pack cards. The result comes back as a raw Retrofit Response of DetailViewApiModel, so
 * checking the status and reading the body are left to the caller.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * As a plain interface, it can be called only after a Retrofit instance creates a proxy for it,
 * the way the services in this package do with createService.
 */
interface PathwayApi {

    /**
     * The pathway id is URL-encoded into its path segment. A caller can pass its own fieldsKey to
     * ask for fewer or different fields; otherwise the long default list is sent as one query
     * value.
     */
    @GET("/api/v2/pathways/{pathwayId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getPathwayDetail(
        @Path(value = "pathwayId") pathwayID: String,
        @Query("fields") fieldsKey: String = "all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,external_id,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,pack_cards(article,assignment,author,auto_complete,card_metadatum,card_subtype,card_type,completed_percentage,completion_state,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_paid,is_public,is_reported,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,readable_card_type,resource,skill_level,slug,state,due_at,assigner,isSuspended,markFeatureDisabledForSource,show_content,display_duration,accessible,card_title,card_message,allow_enrollment,user_taxonomy_topics,external_id,ecl_source_typeName,completed_at,default_language,isAssigned,accessible,is_optional,ecl_source_id,external_content_status,media,thumbnail,quiz,poll)"
    ): Response<DetailViewApiModel>
}
