/*
 * Wraps three Retrofit endpoints for cards, provider recommendations and user search, and returns
 * each outcome as a Resource. The nested interface declares the HTTP calls. Two service instances
 * are built from it: one parses with a Gson instance that has a custom Author adapter, the other
 * is created with a null converter factory. Provider recommendations go through the first
 * instance; card lookup and user search go through the second. Each public method hands a suspend
 * lambda to processApiCall, which performs the call and maps the Response.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.common.InternalContentSearchModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.Author
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.ProviderRecommendationApiModel
import com.google.gson.GsonBuilder
import javax.inject.Inject
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.StatusErrorMapper

/**
 * Every call goes through apiResponseHandler.processApiCall, so callers get a Resource instead of
 * a raw Response.
 */
class ProviderService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) : IProviderService {
    /**
     * Each method returns the raw Response so that status handling stays in processApiCall rather
     * than in Retrofit exceptions.
     */
    interface LxpProviderRecommendationService {
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Because cardIdList is a collection, Retrofit repeats the query key once per element,
         * e.g. ["a","b"] becomes card_ids[]=a&card_ids[]=b.
         */
        @GET(value = "/api/v2/cards/card_by_ids")
        suspend fun getCardListByCardIds(
            @Query(value = "card_ids[]") cardIdList: ArrayList<String>,
            @Query(value = "fields") fields: String
        ) : Response<ProviderRecommendationApiModel>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        @POST
        suspend fun getProviderRecommendationsList(
            @Url baseUrl: String,
            @Body postBody: InternalContentSearchModel
        ): Response<ProviderRecommendationApiModel>

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * A null queryString drops q from the URL. The limit default of 20 applies only to direct
         * interface calls, because the override below always passes limit. userIds repeats
         * user_ids[] per element, as card_ids[] does.
         */
        @GET(value = "/api/v2/users/search.json")
        suspend fun fetchUsers(
            @Query(value = "q") queryString: String?,
            @Query(value = "limit") limit: Int = 20,
            @Query(value = "fields") fields: String,
            @Query(value = "user_ids[]") userIds: List<String>
        ): Response<SearchUserModel>
    }

    /**
     * Author values are parsed by AuthorDeserializer; every other type uses Gson's default
     * reflection.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Author::class.java, AuthorDeserializer())
        .create()

    /**
     * This instance is the only one built with the custom Gson above.
     */
    private val lxpProviderService = galaxyHttpClientManager.createService(
        LxpProviderRecommendationService::class.java,
        GsonConverterFactory.create(gson)
    )

     /**
      * Passes null instead of the custom Gson factory, so responses from this instance are not
      * parsed with AuthorDeserializer.
      */
     private val lxpCardByIdsService = galaxyHttpClientManager.createService(
         LxpProviderRecommendationService::class.java,
         null
     )

    override suspend fun fetchUsers(
        queryString: String,
        limit: Int,
        fields: String,
        userIds: List<String>
    ): Resource<SearchUserModel> {
        // The queryString parameter is non-null here, so q is always sent, even when the string is
        // empty.
        return apiResponseHandler.processApiCall {
            lxpCardByIdsService.fetchUsers(queryString, limit, fields, userIds)
        }
    }

    override suspend fun getCardListByCardIds(cardIdList: ArrayList<String>): Resource<ProviderRecommendationApiModel> {
        // The lines are joined with no separator of their own, so each segment's leading or
        // trailing comma keeps the names apart. The result is one comma-separated string sent as
        // the single fields query value.
        val fields =
            "ecl_source_id,external_content_status,external_id,all_ratings,article," + "assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type," +
                    "channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata" +
                    ",ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid" +
                    ",is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source" +
                    ",message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider" +
                    ",provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level" +
                    ",slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream" +
                    ",views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended" +
                    ",project_details,training_details,markFeatureDisabledForSource,show_content" +
                    ",is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment" +
                    ",user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign" +
                    ",sharedWithTeams,assignedToTeams,accessible" +
                    ",media,thumbnail"
        return apiResponseHandler.processApiCall {
            lxpCardByIdsService.getCardListByCardIds(
                cardIdList = cardIdList,
                fields = fields
            )
        }
    }

    override suspend fun getProviderRecommendationsList(
        baseUrl: String, postBody: InternalContentSearchModel
    ): Resource<ProviderRecommendationApiModel> {

        // baseUrl is passed through unchanged as the @Url target.
        return apiResponseHandler.processApiCall {
            lxpProviderService.getProviderRecommendationsList(
                baseUrl = baseUrl, postBody = postBody
            )
        }
    }

}
