/*
 * Channel-related network calls for a learning platform are exposed here. Retrofit builds the
 * nested ChannelApi interface, and each public method forwards its arguments to one endpoint
 * inside processApiResponse.processApiCall. Most methods return that wrapped result unchanged.
 * getLxpUserList and getLxpUserListWithTotal instead read its status, data and error and turn them
 * into a Resource holding either a user list or a total count. Filter pairs from callers are split
 * into the standard_type[] and card_language query parameters, and the only state kept is the API
 * instance created at construction.
 */
package com.zalnovik.learning.services

import com.zalnovik.learning.models.lxp.channel.ChannelCardVisitRequest
import com.zalnovik.learning.models.lxp.channel.ChannelCardsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelContributorsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelCuratorsResponse
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelFollowersApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelPinsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelTrustedCollaboratorsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelWidgetApiModel
import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.StatusErrorMapper

/**
 * Both dependencies are injected. The client provider is used once, to build channelApi, while the
 * error mapper wraps every call made by the methods below.
 */
class ChannelService @Inject constructor(galaxyHttpClientManager: ApiClientProvider, private val processApiResponse: StatusErrorMapper) :
    IChannelService {

    /**
     * Built once per service instance, so every method shares the same generated API
     * implementation.
     */
    private val channelApi =
        galaxyHttpClientManager.createService(ChannelApi::class.java)

    override suspend fun channelCardVisit(
        channelId: Int,
        body: ChannelCardVisitRequest
    ) = processApiResponse.processApiCall {
        // The endpoint returns Response<Unit>, so a successful wrapped result carries no payload
        // beyond its status.
        channelApi.channelCardVisit(channelId, body)
    }

    /**
     * Unlike the other channel methods, the id is taken as a String, matching the detail
     * endpoint's path parameter type.
     */
    override suspend fun fetchChannelDetail(channelId: String) = processApiResponse.processApiCall {
        // Only the id is passed, so the default fields list and new_response=true are always sent.
        channelApi.fetchChannelDetail(channelId)
    }

    override suspend fun fetchChannelWidgets(channelId: Int) = processApiResponse.processApiCall {
        // The channel id becomes widget[parent_id]. The parent type, context and enabled flag keep
        // their defaults of Channel, channel and true.
        channelApi.fetchChannelWidgets(channelId)
    }

    override suspend fun fetchChannelCards(
        channelId: Int,
        limit: Int,
        offset: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>?, String?>
    ) = processApiResponse.processApiCall {
        // Named arguments are needed because cardsFields, which keeps its default, sits between
        // filterByLanguage and types in the API signature. filters.first becomes standard_type[]
        // and filters.second becomes card_language. Retrofit leaves out a query parameter whose
        // value is null, and sends a list such as ["course", "video"] as
        // standard_type[]=course&standard_type[]=video.
        channelApi.fetchChannelCards(channelId, limit, offset, filterByLanguage, types = filters.first, language = filters.second)
    }

    override suspend fun fetchChannelPins(channelId: Int, limit: Int, filterByLanguage: Boolean, filters: Pair<List<String>?, String?>) =
        processApiResponse.processApiCall {
            // The API takes limit and filterByLanguage first, then the channel id as
            // pin[pinnable_id], with pin[pinnable_type] left at its Channel default. The pins
            // endpoint declares no offset, so callers cannot page past the first limit results
            // through this method.
            channelApi.fetchChannelPins(limit, filterByLanguage, channelId, types = filters.first, language = filters.second)
        }

    override suspend fun fetchStructuredItems(
        structureId: String,
        limit: Int,
        offset: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>?, String?>?
    ) =
        processApiResponse.processApiCall {
            // Unlike the other card methods, filters itself may be null here. The ?. operator then
            // yields null for both values, so neither standard_type[] nor card_language is sent.
            channelApi.fetchStructuredItems(
                structureId,
                limit,
                offset,
                filterByLanguage,
                types = filters?.first,
                language = filters?.second
            )
        }

    override suspend fun resumeLearning(channelId: Int) = processApiResponse.processApiCall {
        // Returns the endpoint's ChannelResumeLearningApiModel as wrapped by processApiCall, with
        // no further mapping.
        channelApi.resumeLearning(channelId)
    }

    interface ChannelApi {

        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        /**
         * Posts the serialised request body. The Content-Type header declares that body as JSON.
         */
        @POST("api/v2/channels/{channelId}/card_visit")
        suspend fun channelCardVisit(
            @Path("channelId") channelId: Int,
            @Body body: ChannelCardVisitRequest
        ): Response<Unit>

        /**
         * Because pinnableType defaults to Channel, this general pins endpoint is scoped to
         * channel pins unless a caller overrides it.
         */
        @GET("api/v2/pins")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchChannelPins(
            @Query("limit") limit: Int,
            @Query("filter_by_language") filterByLanguage: Boolean,
            @Query("pin[pinnable_id]") pinnableId: Int,
            @Query("pin[pinnable_type]") pinnableType: String = "Channel",
            @Query("standard_type[]") types: List<String>? = null,
            @Query("card_language") language: String? = null,
        ): Response<ChannelPinsApiModel>

        /**
         * The fields default lists the attributes to return. Changing it changes which values
         * ChannelDetailApiModel can be filled with.
         */
        @GET("api/v2/channels/{channelId}")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchChannelDetail(
            @Path("channelId") channelId: String,
            @Query("fields") fields: String = "banner_image_urls,banner_image_url,description,is_private,followers_count,topics,Label,slug,allow_follow,ecl_enabled,creator,is_following,is_owner,carousels,is_subscribed,cover_image_urls,cover_image_alt_text,image_alt_text,id,label,profile_image_urls,profile_image_url",
            @Query("new_response") newResponse: Boolean = true
        ): Response<ChannelDetailApiModel>

        @GET("api/v2/widgets")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchChannelWidgets(
            @Query("widget[parent_id]") parentId: Int,
            @Query("widget[parent_type]") parentType: String = "Channel",
            @Query("widget[context]") context: String = "channel",
            @Query("widget[enabled]") enabled: Boolean = true
        ): Response<ChannelWidgetApiModel>

        /**
         * limit and offset page through the cards; for example, limit 20 with offset 40 asks for
         * the third page of twenty. The fields string sets which card attributes come back.
         */
        @GET("api/v2/channels/{channelId}/cards")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchChannelCards(
            @Path("channelId") channelId: Int,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("filter_by_language") filterByLanguage: Boolean,
            @Query("fields") cardsFields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail,journey_section",
            @Query("standard_type[]") types: List<String>? = null,
            @Query("card_language") language: String? = null,
        ): Response<ChannelCardsApiModel>

        /**
         * The structure id is a String path value. Card attributes are requested through
         * cards_fields here, rather than through fields as on the channel cards endpoint.
         */
        @GET("api/v2/structures/{structureId}/structured_items")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun fetchStructuredItems(
            @Path("structureId") structureId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("filter_by_language") filterByLanguage: Boolean,
            @Query("cards_fields") cardsFields: String = "ecl_source_id,external_content_status,external_id,all_ratings,article,assignment,author,auto_complete,average_rating,badging,card_metadatum,card_subtype,card_type,channel_ids,channels,comments_count,completed_percentage,completion_state,created_at,duration,ecl_duration_metadata,ecl_id,ecl_metadata,file_resources,filestack,hidden,id,is_assigned,is_bookmarked,is_clone,is_official,is_paid,is_public,is_reported,is_upvoted,journey_packs_count,language,leaps,locked,mark_feature_disabled_for_source,message,non_curated_channel_ids,pack_cards,pack_cards_count,paid_by_user,payment_enabled,prices,project_id,provider,provider_image,published_at,quiz,poll,rank,readable_card_type,resource,share_url,translatedSkillLevel,isSelfAssigned,skill_level,slug,state,tags,teams,teams_permitted,title,user_rating,users_permitted,users_with_access,video_stream,views_count,voters,votes_count,due_at,assigner,subscription_end_date,is_new,shared_by,tags,usersPermitted,teamsPermitted,isSuspended,project_details,training_details,markFeatureDisabledForSource,show_content,is_project_assignor,display_duration,accessible,project_submission_details,contributors,card_title,card_message,allow_enrollment,user_taxonomy_topics,ecl_source_typeName,completed_at,default_language,shared_at,started_at,bookmarked_at,isAssigned,isSelfAssign,sharedWithTeams,assignedToTeams,accessible,media,thumbnail",
            @Query("standard_type[]") types: List<String>? = null,
            @Query("card_language") language: String? = null,
        ): Response<StructuredItemsApiModel>

        @GET("api/v2/channels/{channelId}/resume_learning")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun resumeLearning(@Path("channelId") channelId: Int): Response<ChannelResumeLearningApiModel>

        /**
         * Declares no Accept or Content-Type headers, unlike the curator, follower and
         * collaborator endpoints. getLxpUserList and getLxpUserListWithTotal use it for the
         * COLLABORATORS type.
         */
        @GET("api/v2/channels/{channelId}/contributors")
        suspend fun getChannelContributors(
            @Path("channelId") channelId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
        ): Response<ChannelContributorsApiModel>

        @GET("api/v2/channels/{channelId}/curators")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getChannelCurators(
            @Path("channelId") channelId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
        ): Response<ChannelCuratorsResponse>

        /**
         * Used only by getLxpUserList, since getLxpUserListWithTotal has no FOLLOWERS branch.
         */
        @GET("api/v2/channels/{channelId}/followers")
        @Headers("Accept: application/json", "Content-Type: application/json")
        suspend fun getChannelFollowers(
            @Path("channelId") channelId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
        ): Response<ChannelFollowersApiModel>

        @GET("api/v2/channels/{channelId}/trusted_collaborators")
        @Headers(
            "Accept: application/json",
            "Content-Type: application/json"
        )
        suspend fun getChannelTrustedCollaborators(
            @Path("channelId") channelId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
        ): Response<ChannelTrustedCollaboratorsApiModel>

        /**
         * cardId receives the entity id from getLxpUserList. The body is a bare list of users
         * rather than a wrapper object, and limit 10 and offset 0 apply when those arguments are
         * omitted.
         */
        @GET("api/v2/cards/{cardId}/metric_users")
        suspend fun getCardMetricUsers(
            @Path("cardId") cardId: String,
            @Query("action_type") actionType: String,
            @Query("limit") limit: Int = 10,
            @Query("offset") offset: Int = 0,
        ): Response<List<UserItemUiModel>>
    }

    /**
     * Picks one endpoint per list type, runs it through processApiCall and maps the wrapped result
     * to a Resource. SUCCESS gives the response's user list, or an empty list if the body or list
     * field is null. ERROR gives Resource.error with the error's name as message. Any other status
     * gives Resource.loading(null). Types without a branch return an empty success without making
     * a request.
     */
    override suspend fun getLxpUserList(
        entityId: String,
        userListType: LXPUserListType,
        limit: Int,
        offset: Int
    ): Resource<List<UserItemUiModel>> {
        return when(userListType) {
            // Followers are read from the lxpUserListApiModels field. Every branch except
            // LIKED_USERS uses entityId as a channel id.
            LXPUserListType.FOLLOWERS -> processApiResponse.processApiCall {
                channelApi.getChannelFollowers(entityId, limit,offset) }.let {
                when(it.status) {
                    ResultStatus.SUCCESS -> Resource.success(it.data?.lxpUserListApiModels.orEmpty())
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            LXPUserListType.CURATORS -> processApiResponse.processApiCall {
                channelApi.getChannelCurators(
                    entityId,
                    limit,
                    offset
                )
            }.let {
                when(it.status) {
                    // A null body and a null curators list both produce a success with zero items.
                    ResultStatus.SUCCESS -> Resource.success(it.data?.curators.orEmpty())
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            LXPUserListType.TRUSTED_COLLABORATORS ->processApiResponse.processApiCall {
                channelApi.getChannelTrustedCollaborators(
                    entityId,
                    limit,
                    offset
                ) }.let {
                when(it.status) {
                    ResultStatus.SUCCESS -> Resource.success(it.data?.trustedCollaborators.orEmpty())
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            // COLLABORATORS is served by the contributors endpoint, and its users are read from
            // the authors field.
            LXPUserListType.COLLABORATORS -> processApiResponse.processApiCall {
                channelApi.getChannelContributors(
                    entityId,
                    limit,
                    offset
                )
            }.let {
                when(it.status) {
                    ResultStatus.SUCCESS -> Resource.success(it.data?.authors.orEmpty())
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            LXPUserListType.LIKED_USERS -> {
                processApiResponse.processApiCall {
                    // Here entityId is a card id, and the fixed action type "like" selects the
                    // users recorded against that card for that action.
                    channelApi.getCardMetricUsers(
                        entityId,
                        "like",
                        limit,
                        offset
                    )
                }
                .let {
                    when (it.status) {
                        // The response body is itself the list, so orEmpty applies directly to
                        // data.
                        ResultStatus.SUCCESS -> Resource.success(it.data.orEmpty())
                        ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                        else -> Resource.loading(null)
                    }
                }
            }
            else -> Resource.success(emptyList())
        }

    }

    /**
     * Fetches one page of the same lists only to read its total field, so limit and offset still
     * go into the request. Only CURATORS, TRUSTED_COLLABORATORS and COLLABORATORS make a request.
     * FOLLOWERS, LIKED_USERS and any other type fall through to a success of 0. Statuses map as in
     * getLxpUserList: the error name on ERROR, and loading(null) for anything other than SUCCESS.
     */
    override suspend fun getLxpUserListWithTotal(
        entityId: String,
        userListType: LXPUserListType,
        limit: Int,
        offset: Int
    ): Resource<Int> {
        return when(userListType) {
            LXPUserListType.CURATORS -> processApiResponse.processApiCall {
                channelApi.getChannelCurators(
                    entityId,
                    limit,
                    offset
                )
            }.let {
                when(it.status) {
                    // A missing body and a missing total both become 0, so a success of 0 can mean
                    // either an empty list or an absent count.
                    ResultStatus.SUCCESS -> Resource.success(it.data?.total ?: 0)
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            LXPUserListType.TRUSTED_COLLABORATORS ->processApiResponse.processApiCall {
                channelApi.getChannelTrustedCollaborators(
                    entityId,
                    limit,
                    offset
                ) }.let {
                when(it.status) {
                    ResultStatus.SUCCESS -> Resource.success(it.data?.total ?: 0)
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            LXPUserListType.COLLABORATORS -> processApiResponse.processApiCall {
                channelApi.getChannelContributors(
                    entityId,
                    limit,
                    offset
                )
            }.let {
                when(it.status) {
                    ResultStatus.SUCCESS -> Resource.success(it.data?.total ?: 0)
                    ResultStatus.ERROR -> Resource.error(it.error?.name, null)
                    else -> Resource.loading(null)
                }
            }
            else -> {
                // No request is made for these types, so this 0 comes from no server response.
                Resource.success(0)
            }
        }
    }
}
