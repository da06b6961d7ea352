package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.comments.commentsApiModel.Comments
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ModifyBookmarkRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ModifyLikeRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.PostCommentRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.RegisterTrainingApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ScormLaunchLinkApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel

import unnamed.ApiResult
import unnamed.ErrorCode
import unnamed.Resource

/**
 * Methods here return either ApiResult or Resource, so callers must handle both result types.
 */
interface ISmartCardDetailViewService {
    suspend fun getCardDetail(cardId: String, languageCode: String): Resource<DetailViewApiModel>

    /**
     * The launch link is requested per language code, like the card detail.
     */
    suspend fun getScormLaunchUrl(cardId: String, languageCode: String): ApiResult<ScormLaunchLinkApiModel, out ErrorCode>


    /**
     * Get comments for cardId
     */
    suspend fun getCommentsList(cardId: String, limit: Int, offset: Int): ApiResult<Comments, out ErrorCode>

    /**
     * Post comments on a particular smartcard/assignment
     * @param payload : postBody to be sent
     * @param cardId : cardId
     */
    suspend fun postComment(
        payload: PostCommentRequestModel, cardId: String
    ): ApiResult<Unit, out ErrorCode>

    /**
     * Put comments on a particular smartcard/assignment
     * @param payload : postBody to be sent
     * @param cardId : cardId
     * @param commentId : commentId
     */
    suspend fun putComment(
        payload: PostCommentRequestModel, cardId: String, commentId: String
    ): ApiResult<Unit, out ErrorCode>

    /**
     * Delete comment on a particular smartcard/assignment
     * @param cardId : cardId
     * @param commentId : commentId
     */
    suspend fun deleteComment(cardId: String, commentId: String): ApiResult<Unit, out ErrorCode>

    /**
     * Report a particular comment
     * @param commentId : commentId
     * @param mappedKey : mappedKey
     */
    suspend fun reportComment(commentId: String, mappedKey: String): ApiResult<Unit, out ErrorCode>

    /**
     * Fetch Users - API called if an user adds @ followed by text to tag a user.
     * @param queryString : query string
     */
    suspend fun fetchMentionUsers(queryString: String): ApiResult<SearchUserModel, out ErrorCode>

    /**
     * Register and unregister return the same model type.
     */
    suspend fun registerTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, out ErrorCode>

    suspend fun unRegisterTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, out ErrorCode>
    suspend fun sendQuizEmailReport(cardId: String): ApiResult<Unit, out ErrorCode>

    /**
     * The rating is a Long. The response is a full DetailViewApiModel, which callers can use to
     * refresh the card.
     */
    suspend fun rateCard(cardId: String, rating: Long): ApiResult<DetailViewApiModel, out ErrorCode>

    /**
     * Adding and removing a bookmark share one payload type and differ only by the call made.
     */
    suspend fun postContentBookmark(payload: ModifyBookmarkRequestModel): ApiResult<Unit, out ErrorCode>

    suspend fun deleteContentBookmark(payload: ModifyBookmarkRequestModel): ApiResult<Unit, out ErrorCode>

    /**
     * Liking and unliking share one payload type, in the same way as bookmarks.
     */
    suspend fun postContentLike(payload: ModifyLikeRequestModel): ApiResult<Unit, out ErrorCode>

    suspend fun deleteContentLike(payload: ModifyLikeRequestModel): ApiResult<Unit, out ErrorCode>

    /**
     * Returns ApiResult, while postMarkIncomplete returns Resource for the same model.
     */
    suspend fun postMarkComplete(cardId: String, context: String?, contextId: String?): ApiResult<MarkCompleteApiModel, out ErrorCode>

    /**
     * Success carries no body.
     */
    suspend fun startLearningApi(cardId: String): Resource<Unit>

    suspend fun reportCard(cardId: String, mappedKey: String): Resource<Unit>

    /**
     * Takes the same card, context and contextId arguments as postMarkComplete.
     */
    suspend fun postMarkIncomplete(cardId: String, context: String?, contextId: String?): Resource<MarkCompleteApiModel>
}
