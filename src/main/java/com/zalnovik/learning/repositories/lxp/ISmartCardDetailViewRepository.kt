/*
 * Declares the repository contract behind a smart card detail view. It covers fetching card
 * details, training registration, bookmarks, likes, ratings, reports, completion state, paged
 * comments with mention search, SCORM launch links and quiz email reports. Most actions are
 * suspend functions that return ApiResult or Resource, and the detail fetch returns a Pair. Stored
 * card data is observed as a Flow keyed by smartCardKey, and the same key is passed to the rate
 * limiter calls at the end.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.RegisterTrainingApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ScormLaunchLinkApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

import unnamed.ApiResult
import androidx.paging.PagingData
import unnamed.Resource
import unnamed.ErrorCode

/**
 * Most calls return an ApiResult with an ErrorCode or a Resource, so callers branch on the
 * returned value.
 */
interface ISmartCardDetailViewRepository {
    /**
     * Unlike the other calls, this returns a Pair whose two sides, an ErrorCode and a String, are
     * both nullable, so callers check each side. The key and the id are separate parameters, and
     * useRateLimiter is passed on every call.
     */
    suspend fun fetchSmartCardDetail(smartCardKey:String, smartCardId:String, languageCode:String?,useRateLimiter:Boolean,):Pair<ErrorCode?, String?>
    suspend fun registerTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, ErrorCode>
    suspend fun unRegisterTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, ErrorCode>
    suspend fun startLearningApi(cardId: String): Resource<Unit>
    suspend fun bookMarkContent(cardId: String,value: String): ApiResult<Unit, ErrorCode>
    suspend fun unBookMarkContent(cardId: String,value: String): ApiResult<Unit, ErrorCode>
    suspend fun likeContent(cardId: String,contentType: String): ApiResult<Unit, ErrorCode>
    suspend fun unLikeContent(cardId: String,contentType: String): ApiResult<Unit, ErrorCode>
    /**
     * The rating is a Long, and unlike the like and bookmark calls a success carries a
     * DetailViewApiModel.
     */
    suspend fun rateCard(cardId: String, rating: Long): ApiResult<DetailViewApiModel, ErrorCode>
    suspend fun reportCard(cardId: String, mappedKey: String): Resource<Unit>
    suspend fun getDetailView(cardId: String,languageCode: String): Resource<DetailViewApiModel>
    /**
     * context and contextId default to null, so callers without a context can omit both.
     * doMarkIncomplete has the same defaults but returns Resource, not ApiResult.
     */
    suspend fun doMarkComplete(cardId: String, context: String? = null, contextId: String? = null ): ApiResult<MarkCompleteApiModel, ErrorCode>
    suspend fun doMarkIncomplete(cardId: String, context: String? = null, contextId: String? = null): Resource<MarkCompleteApiModel>
    /**
     * This suspend call hands back a Flow of PagingData, so comments arrive as the caller collects
     * that Flow, with pageConfig passed in for paging.
     */
    suspend fun getCommentsList(cardId: String, pageConfig: PageConfig): Flow<PagingData<CommentsUiModel>>
    suspend fun reportComment(commentId: String, mappedKey: String): ApiResult<Unit, ErrorCode>


    suspend fun deleteComment(cardId: String, commentId: String): ApiResult<Unit, ErrorCode>
    suspend fun updateComment(cardId: String, commentId: String, comment: String): ApiResult<Unit, ErrorCode>
    suspend fun fetchMentionUsers(queryString: String): ApiResult<SearchUserModel, ErrorCode>
    suspend fun postComment(cardId: String, comment: String): ApiResult<Unit, ErrorCode>

    suspend fun getScormLaunchUrl(cardId:String,languageCode:String):ApiResult<ScormLaunchLinkApiModel, ErrorCode>

    //storage handlers
    fun observeSmartCardFromStorage(smartCardKey: String): Flow<SmartCardModel>
    suspend fun putSmartCardInStorage(smartCardModel: SmartCardModel):Long

    suspend fun sendQuizEmailReport(cardId: String):ApiResult<Unit,ErrorCode>

    //rate limiter related fun
    suspend fun refreshSmartCardDetail(smartCardKey: String)
    /**
     * Unlike refreshSmartCardDetail, this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun markSmartCardRateLimiter(smartCardKey: String)

}
