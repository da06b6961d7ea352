/*
 * Wraps the learning-card detail endpoints and the social actions on cards (comments, likes,
 * bookmarks, reports, mention search, rating) behind ISmartCardDetailViewService. Two Retrofit
 * interfaces declared inside the class are each turned into a client once, at construction,
 * through the injected ApiClientProvider. Each service method then forwards its arguments to
 * exactly one endpoint. Methods returning ApiResult run the call themselves, hand the Response to
 * StatusErrorMapper.toApiResult and route any thrown exception to NetworkErrorMapper, while
 * methods returning Resource pass the whole call as a block to StatusErrorMapper.processApiCall.
 * The class holds no mutable fields, so its methods need no particular call order.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.comments.commentsApiModel.Comments
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ModifyBookmarkRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ModifyLikeRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.PostCommentRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.RegisterTrainingApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ReportCardRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ScormLaunchLinkApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel

import javax.inject.Inject

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.ApiClientProvider

import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.NetworkErrorMapper
import unnamed.Resource
import unnamed.StatusErrorMapper

/**
 * The provider is used only while the two fields below are initialised and is not kept afterwards.
 */
class SmartCardDetailViewService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper,
) : ISmartCardDetailViewService {

    /**
     * Client for the card lifecycle endpoints: detail, start, complete or uncomplete, SCORM
     * launch, quiz report and training registration.
     */
    private val lxpDetailsApi = galaxyHttpClientManager.createService(
        LXPDetailsApi::class.java,
    )

    /**
     * Client for the comment, vote, bookmark, reporting, user search and rating endpoints, kept
     * separate from the lifecycle client above.
     */
    private val lxpSocialActionsApi = galaxyHttpClientManager.createService(
        LXPSocialActionsApi::class.java,
    )

    override suspend fun getCardDetail(cardId: String, languageCode: String): Resource<DetailViewApiModel> {
        // This path returns Resource and leaves all error handling to processApiCall, while the
        // try/catch methods return ApiResult and map exceptions through NetworkErrorMapper.
        return apiResponseHandler.processApiCall {
            /*by using null we do not pass anything as language query parameter*/
            val selectedLanguage = if (languageCode.isBlank()) null else languageCode
            // Only cardId and language are passed, so Kotlin fills in the interface defaults: for
            // ("42", "") the request is
            // /api/v2/cards/42?is_standalone_page=true&new_response=true, and for ("42", "fr") it
            // also carries language=fr, because Retrofit drops null query values.
            lxpDetailsApi.getCardDetail(cardId, languageCode = selectedLanguage)
        }
    }

    /**
     * The card id is passed in as the quiz path segment of the report endpoint, and the Unit body
     * means only success or failure comes back.
     */
    override suspend fun sendQuizEmailReport(cardId: String): ApiResult<Unit, ErrorCode> = try {
        val response = lxpDetailsApi.sendQuizEmailReportApi(cardId)
        // Retrofit suspend calls that return Response do not throw on non-2xx statuses, so HTTP
        // errors are turned into ApiResult here, not in the catch below.
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        // Any Exception thrown while sending or reading the call, such as an IOException from a
        // dropped connection, becomes an error result instead of reaching the caller.
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    /**
     * Issues a PUT with no body; the caller gets a Resource, not an ApiResult, so failures are
     * reported in whatever form processApiCall produces.
     */
    override suspend fun startLearningApi(cardId: String): Resource<Unit> {
        return apiResponseHandler.processApiCall {
            lxpDetailsApi.startLearningApi(cardId)
        }
    }

    override suspend fun getScormLaunchUrl(cardId: String, languageCode: String): ApiResult<ScormLaunchLinkApiModel, ErrorCode> = try {
        // Unlike getCardDetail, a blank languageCode is not turned into null, so the parameter is
        // always sent; "" produces language= with an empty value.
        val response = lxpDetailsApi.getScormLaunchUrlApi(cardId, languageCode)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun postMarkComplete(
        cardId: String,
        context: String?,
        contextId: String?
    ): ApiResult<MarkCompleteApiModel, ErrorCode> = try {
        // A null context or contextId is left out of the query string entirely, so the card can be
        // completed without any context.
        val response = lxpDetailsApi.postMarkCompleteApi(cardId, context, contextId)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun postMarkIncomplete(
        cardId: String,
        context: String?,
        contextId: String?
    ): Resource<MarkCompleteApiModel> {
        // Mirrors postMarkComplete with the same query parameters and response model, but hits the
        // uncomplete route and returns a Resource.
        return apiResponseHandler.processApiCall {
            lxpDetailsApi.postMarkIncompleteApi(cardId, context, contextId)
        }
    }

    override suspend fun registerTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, ErrorCode> = try {
        // Registration is a POST with the training id only in the path and no request body.
        val response = lxpDetailsApi.registerTrainingApi(trainingID)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun unRegisterTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, ErrorCode> = try {
        // Unregistering uses PUT, not POST or DELETE, on the unregister route, and decodes the
        // same response model as registration.
        val response = lxpDetailsApi.unRegisterTrainingApi(trainingID)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun getCommentsList(
        cardId: String,
        limit: Int,
        offset: Int
    ): ApiResult<Comments, ErrorCode> = try {
        // limit and offset go straight into the query and order is always desc; for limit 10 and
        // offset 20 the request is comments.json?limit=10&offset=20&order=desc.
        val response = lxpSocialActionsApi.getCommentsListApi(cardId, limit, offset)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun postComment(
        payload: PostCommentRequestModel,
        cardId: String
    ): ApiResult<Unit, ErrorCode> = try {
        // The service takes the payload first, but the endpoint takes cardId first, so the
        // arguments are swapped here.
        val response = lxpSocialActionsApi.postCommentApi(cardId, payload)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun deleteComment(
        cardId: String,
        commentId: String
    ): ApiResult<Unit, ErrorCode> = try {
        // Both ids go into the path and nothing is sent in the body.
        val response = lxpSocialActionsApi.deleteCommentApi(cardId, commentId)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun putComment(
        payload: PostCommentRequestModel,
        cardId: String,
        commentId: String
    ): ApiResult<Unit, ErrorCode> = try {
        // Edits reuse the create payload model, with the comment id added to the path.
        val response = lxpSocialActionsApi.putCommentApi(cardId, commentId, payload)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun postContentLike(
        payload: ModifyLikeRequestModel
    ): ApiResult<Unit, ErrorCode> = try {
        // Adding and removing a like use the same payload model and the same votes.json path; only
        // the HTTP method differs.
        val response = lxpSocialActionsApi.postContentLikeApi(payload)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun deleteContentLike(
        payload: ModifyLikeRequestModel
    ): ApiResult<Unit, ErrorCode> = try {
        // Sent as a DELETE that carries the payload as its JSON body.
        val response = lxpSocialActionsApi.deleteContentLikeApi(payload)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun postContentBookmark(
        payload: ModifyBookmarkRequestModel
    ): ApiResult<Unit, ErrorCode> = try {
        // Mirrors the like calls, using bookmarks.json and the bookmark payload model.
        val response = lxpSocialActionsApi.postContentBookmarkApi(payload)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun deleteContentBookmark(
        payload: ModifyBookmarkRequestModel
    ): ApiResult<Unit, ErrorCode> = try {
        val response = lxpSocialActionsApi.deleteContentBookmarkApi(payload)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun reportCard(cardId: String, mappedKey: String): Resource<Unit> {
        return apiResponseHandler.processApiCall {
            // The request model is built inside the block, so it is only built when processApiCall
            // runs the block.
            val reportCardRequestModel = ReportCardRequestModel(
                cardId,
                mappedKey
            )
            lxpSocialActionsApi.reportCardApi(reportCardRequestModel)
        }
    }

    override suspend fun reportComment(commentId: String, mappedKey: String): ApiResult<Unit, ErrorCode> = try {
        // Both the comment id and the reason key travel as query parameters of the POST; no
        // request body is sent.
        val response = lxpSocialActionsApi.reportCommentApi(commentId, mappedKey)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun fetchMentionUsers(queryString: String): ApiResult<SearchUserModel, ErrorCode> = try {
        // The endpoint defaults fix the result size at 5 and set mention_user=true, so callers
        // control only the search text.
        val response = lxpSocialActionsApi.fetchMentionUsersApi(queryString)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    override suspend fun rateCard(cardId: String, rating: Long): ApiResult<DetailViewApiModel, ErrorCode> = try {
        // The rating goes into the query of a PUT, and the reply is decoded as a full card detail
        // model, not as a bare status.
        val response = lxpSocialActionsApi.rateCardApi(cardId, rating)
        apiResponseHandler.toApiResult(response)
    } catch (e: Exception) {
        NetworkErrorMapper.mapExceptionToNetworkError(e)
    }

    /**
     * Each endpoint here declares JSON Accept and Content-Type headers, and each path starts with
     * a slash, so Retrofit resolves it from the host root rather than below any path in the base
     * URL.
     */
    interface LXPDetailsApi {
        /**
         * The default arguments are part of the request for every caller that omits them, so
         * getCardDetail always asks for the standalone page and the new response format.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @GET("/api/v2/cards/{cardIdentifier}")
        suspend fun getCardDetail(
            @Path("cardIdentifier") cardIdentifier: String,
            @Query("is_standalone_page") isStandalonePage: Boolean = true,
            @Query("language") languageCode: String? = null,
            @Query("new_response") newResponse: Boolean = true
        ): Response<DetailViewApiModel>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @GET("/api/v2/quizzes/{Id}/report")
        suspend fun sendQuizEmailReportApi(
            @Path("Id") quizId: String
        ): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @PUT("/api/v2/cards/{Id}/start")
        suspend fun startLearningApi(@Path(value = "Id") cardID: String): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @GET("/api/v2/scorm/{cardId}/launch")
        suspend fun getScormLaunchUrlApi(
            @Path("cardId") cardId: String,
            @Query("language") languageCode: String
        ): Response<ScormLaunchLinkApiModel>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/cards/{cardId}/complete")
        suspend fun postMarkCompleteApi(
            @Path("cardId") cardId: String,
            @Query("context_type") context: String?,
            @Query("context_id") contextId: String?
        ): Response<MarkCompleteApiModel>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/cards/{cardId}/uncomplete")
        suspend fun postMarkIncompleteApi(
            @Path("cardId") cardId: String,
            @Query("context_type") context: String?,
            @Query("context_id") contextId: String?
        ): Response<MarkCompleteApiModel>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/trainings/{trainingID}/register")
        suspend fun registerTrainingApi(
            @Path("trainingID") trainingID: String,
        ): Response<RegisterTrainingApiModel>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @PUT("/api/v2/trainings/{trainingID}/unregister")
        suspend fun unRegisterTrainingApi(
            @Path("trainingID") trainingID: String,
        ): Response<RegisterTrainingApiModel>
    }

    /**
     * Endpoints for user interaction with a card; every method returns a raw Response, so status
     * handling is left to the service methods above.
     */
    interface LXPSocialActionsApi {
        /**
         * This path has no leading slash, so Retrofit resolves it relative to the full base URL,
         * including any path segments the base URL carries.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("api/v2/card_reportings")
        suspend fun reportCardApi(
            @Body payload: ReportCardRequestModel,
        ): Response<Unit>

        /**
         * The order parameter defaults to desc and the service never overrides it.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @GET("/api/v2/cards/{cardId}/comments.json")
        suspend fun getCommentsListApi(
            @Path("cardId") cardId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("order") order: String = "desc"
        ): Response<Comments>

        /**
         * Like reportCardApi, this path has no leading slash, so it resolves relative to the base
         * URL.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("api/v2/comment_reportings")
        suspend fun reportCommentApi(
            @Query("comment_id") commentId: String,
            @Query("reason") mappedKey: String,

            ): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/cards/{cardId}/comments.json")
        suspend fun postCommentApi(
            @Path("cardId") cardId: String,
            @Body payload: PostCommentRequestModel
        ): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @DELETE("/api/v2/cards/{cardId}/comments/{commentId}")
        suspend fun deleteCommentApi(
            @Path("cardId") cardId: String,
            @Path("commentId") commentId: String,
        ): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @PUT("/api/v2/cards/{cardId}/comments/{commentId}")
        suspend fun putCommentApi(
            @Path("cardId") cardId: String,
            @Path("commentId") commentId: String,
            @Body payload: PostCommentRequestModel
        ): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/votes.json")
        suspend fun postContentLikeApi(@Body payload: ModifyLikeRequestModel): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @HTTP(method = "DELETE", path = "/api/v2/votes.json", hasBody = true)
        suspend fun deleteContentLikeApi(@Body payload: ModifyLikeRequestModel): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @POST("/api/v2/bookmarks.json")
        suspend fun postContentBookmarkApi(@Body payload: ModifyBookmarkRequestModel): Response<Unit>

        @Headers("Accept: application/json", "Content-Type: application/json")
        @HTTP(method = "DELETE", path = "/api/v2/bookmarks.json", hasBody = true)
        suspend fun deleteContentBookmarkApi(@Body payload: ModifyBookmarkRequestModel): Response<Unit>

        /**
         * q carries the raw search text, and limit and mention_user are filled from the defaults
         * unless a caller passes them.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @GET("/api/v2/users/search.json")
        suspend fun fetchMentionUsersApi(
            @Query("q") queryString: String,
            @Query("limit") limit: Int = 5,
            @Query("mention_user") key: Boolean = true,
        ): Response<SearchUserModel>

        /**
         * The rating is declared as Long, so it is written into the query as a whole number, for
         * example rating=4.
         */
        @Headers("Accept: application/json", "Content-Type: application/json")
        @PUT("/api/v2/cards/{cardId}/rate.json")
        suspend fun rateCardApi(
            @Path("cardId") cardId: String,
            @Query("rating") rating: Long,
        ): Response<DetailViewApiModel>

    }

}
