/*
 * Serves a content card's detail screen. Most calls go straight to the detail-view service, and
 * this class builds the request bodies for comments, bookmarks and likes. The main path is
 * fetchSmartCardDetail: it checks a per-card rate limiter, calls getDetailView, turns the response
 * into a SmartCardModel using the current user's id and portal string, and saves it with
 * putSmartCardInStorage. The screen then reads that saved card through
 * observeSmartCardFromStorage. The limiter is state shared by markSmartCardRateLimiter,
 * fetchSmartCardDetail and refreshSmartCardDetail. Failed fetches reset it, and a refresh skips
 * it.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.comments.commentsUiModel.CommentsUiModel
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.CommentRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.DetailViewApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ModifyBookmarkRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ModifyLikeRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.PostCommentRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.RegisterTrainingApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.ScormLaunchLinkApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SocialActionRequestModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.searchusermodel.SearchUserModel
import com.zalnovik.learning.services.lxp.ISmartCardDetailViewService

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

import unnamed.ApiResult
import timber.log.Timber
import unnamed.RateLimiter
import unnamed.ResultStatus
import unnamed.Resource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import unnamed.CommentsPagingSource
import unnamed.ErrorCode
import unnamed.SmartCardRepository
import unnamed.CoroutineScopeFactory

class SmartCardDetailViewRepository @Inject constructor(
    private val detailViewApi: ISmartCardDetailViewService,
    private val smartCardModelDao: SmartCardRepository,
    private val user: User,
    private val coroutineUtils: CoroutineScopeFactory
) : ISmartCardDetailViewRepository {
    /**
     * One limiter serves all cards, with a one-minute window. Its entries are keyed by
     * getSmartCardRateLimiterKey, so the same card shares one entry across every method here.
     */
    val rateLimiter: RateLimiter<String> = RateLimiter(1L, TimeUnit.MINUTES)

    override suspend fun getDetailView(
        cardId: String,
        languageCode: String
    ): Resource<DetailViewApiModel> {
        // fetchSmartCardDetail calls this, so its status, data, error and message drive the
        // caching and rate-limit logic there.
        return detailViewApi.getCardDetail(cardId, languageCode)
    }

    override suspend fun deleteComment(cardId: String, commentId: String): ApiResult<Unit, ErrorCode> {
        return detailViewApi.deleteComment(cardId, commentId)
    }

    override suspend fun doMarkComplete(
        cardId: String,
        context: String?,
        contextId: String?
    ): ApiResult<MarkCompleteApiModel, ErrorCode> {
        return detailViewApi.postMarkComplete(cardId, context, contextId)
    }

    /**
     * Unlike doMarkComplete, this returns a Resource and not an ApiResult, so callers must handle
     * the two results differently.
     */
    override suspend fun doMarkIncomplete(cardId: String, context: String?, contextId: String?): Resource<MarkCompleteApiModel> {
        return detailViewApi.postMarkIncomplete(cardId,context, contextId)
    }

    override suspend fun fetchMentionUsers(queryString: String): ApiResult<SearchUserModel, ErrorCode> {
        return detailViewApi.fetchMentionUsers(queryString)
    }

    override suspend fun getScormLaunchUrl(
        cardId: String,
        languageCode: String
    ): ApiResult<ScormLaunchLinkApiModel, ErrorCode> {
        return detailViewApi.getScormLaunchUrl(cardId, languageCode)
    }

    override suspend fun getCommentsList(
        cardId: String,
        pageConfig: PageConfig
    ): Flow<PagingData<CommentsUiModel>> {

        // The arguments are pageSize, prefetchDistance and enablePlaceholders. With a page size of
        // 20, pages hold 20 comments and the next load starts when the list is 20 items from its
        // end. No placeholders are shown for items that have not loaded yet.
        val config = PagingConfig(pageConfig.pageSize, pageConfig.pageSize, false)
        // Pager calls this factory again after each invalidation, and a PagingSource cannot be
        // reused once invalidated. So the lambda must build a fresh CommentsPagingSource every
        // time.
        val pagingSourceFactory = { CommentsPagingSource(cardId, detailViewApi, pageConfig) }
        // The null initial key leaves the choice of the first page to CommentsPagingSource.
        val pager = Pager(
            config,
            null,
            pagingSourceFactory
        )
        return pager.flow
    }

    override suspend fun postComment(
        cardId: String,
        comment: String
    ): ApiResult<Unit, ErrorCode> {
        // A new comment is sent as a message wrapped in two request models; updateComment builds
        // the same body for edits.
        val commentRequestModel =
            PostCommentRequestModel(CommentRequestModel(message = comment))
        return detailViewApi.postComment(commentRequestModel, cardId)
    }

    override suspend fun sendQuizEmailReport(cardId: String): ApiResult<Unit, ErrorCode> {
        return detailViewApi.sendQuizEmailReport(cardId)
    }

    override suspend fun reportCard(
        cardId: String,
        mappedKey: String
    ): Resource<Unit> {
        return detailViewApi.reportCard(cardId, mappedKey)

    }

    override suspend fun reportComment(
        commentId: String,
        mappedKey: String
    ): ApiResult<Unit, ErrorCode> {
        return detailViewApi.reportComment(commentId, mappedKey)
    }

    // rating & like bookmarks related functions

    private fun getModifyBookmarkRequestModel(
        contentType: String,
        cardId: String
    ): ModifyBookmarkRequestModel {
        // Bookmarks and likes use the same card-id and content-type pair. Only the wrapping field
        // differs: bookmark here, vote for likes.
        val socialActionRequestModel = SocialActionRequestModel(
            cardId,
            contentType
        )
        return ModifyBookmarkRequestModel(bookmark = socialActionRequestModel)
    }

    private fun getModifyLikeRequestModel(
        contentType: String,
        cardId: String
    ): ModifyLikeRequestModel {
        val socialActionRequestModel = SocialActionRequestModel(
            cardId,
            contentType
        )
        return ModifyLikeRequestModel(vote = socialActionRequestModel)
    }

    override suspend fun bookMarkContent(
        cardId: String,
        value: String
    ): ApiResult<Unit, ErrorCode> {
        // Here the caller's value is the content type. Bookmark and unbookmark send identical
        // payloads and differ only in the service call.
        val modifyBookmarkRequestModel =
            getModifyBookmarkRequestModel(contentType = value, cardId = cardId)
        return detailViewApi.postContentBookmark(modifyBookmarkRequestModel)
    }

    override suspend fun unBookMarkContent(
        cardId: String,
        value: String
    ): ApiResult<Unit, ErrorCode> {
        val modifyBookmarkRequestModel =
            getModifyBookmarkRequestModel(contentType = value, cardId = cardId)
        return detailViewApi.deleteContentBookmark(
            payload = modifyBookmarkRequestModel
        )
    }

    override suspend fun likeContent(cardId: String, contentType: String): ApiResult<Unit, ErrorCode> {
        // Like and unlike build the same vote payload; only the post or delete service call
        // differs.
        val modifyLikeRequestModel =
            getModifyLikeRequestModel(contentType = contentType, cardId = cardId)
        return detailViewApi.postContentLike(payload = modifyLikeRequestModel)
    }

    override suspend fun rateCard(
        cardId: String,
        rating: Long
    ): ApiResult<DetailViewApiModel, ErrorCode> {
        return detailViewApi.rateCard(cardId, rating)
    }

    override suspend fun unLikeContent(
        cardId: String,
        contentType: String
    ): ApiResult<Unit, ErrorCode> {
        val modifyLikeRequestModel =
            getModifyLikeRequestModel(contentType = contentType, cardId = cardId)
        return detailViewApi.deleteContentLike(
            payload = modifyLikeRequestModel
        )
    }

    override suspend fun updateComment(cardId: String, commentId: String, comment: String): ApiResult<Unit, ErrorCode> {
        val commentRequestModel =
            PostCommentRequestModel(CommentRequestModel(message = comment))
        return detailViewApi.putComment(commentRequestModel, cardId, commentId,)
    }

    /**
     * The prefix puts card entries in their own namespace within the limiter; for example, key abc
     * becomes SmartCard-abc.
     */
    private fun getSmartCardRateLimiterKey(smartCardKey: String) =
        "SmartCard-" + smartCardKey

    /**
     * The shouldFetch result is only logged. Any effect on later fetches comes from the
     * shouldFetch call itself on this card's entry.
     */
    override fun markSmartCardRateLimiter(smartCardKey: String) {
        val shouldFetchCompetenciesFromApi =
            rateLimiter.shouldFetch(getSmartCardRateLimiterKey(smartCardKey = smartCardKey))
        Timber.v("UNIFIED LO----------- shouldFetch for smartCardKey " + smartCardKey + " : " + shouldFetchCompetenciesFromApi)
    }

    /**
     * Returns the error code and message. A pair of two nulls covers a stored card, a fetch
     * skipped by the limiter, and a status that is neither success nor error.
     */
    override suspend fun fetchSmartCardDetail(
        smartCardKey: String,
        smartCardId: String,
        languageCode: String?,
        useRateLimiter: Boolean,
    ): Pair<ErrorCode?, String?> {

        // Skip the request while the rate limiter still blocks this card
        if (useRateLimiter) {
            // When the limiter blocks the key, the method returns at once, without calling the API
            // or changing storage.
            if (rateLimiter.shouldFetch(getSmartCardRateLimiterKey(smartCardKey = smartCardKey)).not()) {
                return Pair(first = null, second = null)
            }
        }

        // A null language code is sent as an empty string.
        val serviceCall = getDetailView(smartCardId, languageCode ?: "")
        var errorCode: ErrorCode? = null
        var errorMessage: String? = null

        // A status other than SUCCESS or ERROR falls to the else branch. That branch returns two
        // nulls and leaves both storage and the limiter unchanged.
        return when (serviceCall.status) {
            ResultStatus.SUCCESS -> {
                val detailView = serviceCall.data

                // A SUCCESS result can still carry null data. That case and a failed conversion
                // both take the no-card branch below.
                val smartCard = if (detailView != null) {
                    detailView.getSmartCardModel(
                        userId = user.id,
                        portalString = user.portalString,
                    )
                } else {
                    null
                }

                if (smartCard != null) {
                    putSmartCardInStorage(
                        smartCardModel = smartCard,
                    )
                } else {
                    // The result's error and message are returned as they are, even if null. The
                    // limiter is reset so the next call can retry at once instead of waiting out
                    // the minute.
                    errorCode = serviceCall.error
                    errorMessage = serviceCall.message
                    rateLimiter.reset(getSmartCardRateLimiterKey(smartCardKey = smartCardKey))
                }

                Pair(first = errorCode, second = errorMessage)
            }

            ResultStatus.ERROR -> {
                // After a failed request the limiter is reset, so the card is not blocked for the
                // rest of the window.
                rateLimiter.reset(getSmartCardRateLimiterKey(smartCardKey = smartCardKey))
                errorCode = serviceCall.error
                errorMessage = serviceCall.message
                Pair(first = errorCode, second = errorMessage)
            }

            else -> Pair(errorCode, errorMessage)
        }
    }

    override suspend fun startLearningApi(cardId: String): Resource<Unit> {
        return detailViewApi.startLearningApi(cardId)

    }

    override suspend fun registerTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, ErrorCode> {
        return detailViewApi.registerTraining(trainingID)
    }

    override suspend fun unRegisterTraining(trainingID: String): ApiResult<RegisterTrainingApiModel, ErrorCode> {
        return detailViewApi.unRegisterTraining(trainingID)
    }

    /**
     * Saves the card tagged with the detail-API source, with the work dispatched on the IO
     * dispatcher. The Long result comes straight from insertCard.
     */
    override suspend fun putSmartCardInStorage(smartCardModel: SmartCardModel): Long {
        return smartCardModelDao.insertCard(
            smartCardModel,
            SmartCardDbUtils.SmartCardSourceApi.DETAIL_API,
            Dispatchers.IO
        )
    }

    /**
     * The flow comes straight from storage, so it emits whatever fetchSmartCardDetail saves for
     * this key.
     */
    override fun observeSmartCardFromStorage(smartCardKey: String): Flow<SmartCardModel> {
        return smartCardModelDao.observeCollection(smartCardKey)
    }

    override suspend fun refreshSmartCardDetail(smartCardKey: String) {
        // A refresh needs the card already in storage to learn its id and language. If no card is
        // stored under the key, nothing is fetched.
        val smartCard =
            smartCardModelDao.fetchCard(smartCardKey, Dispatchers.IO)
        if (smartCard != null) {
            // The limiter is bypassed, so a refresh always calls the API. The error pair is
            // dropped, so callers get no failure signal.
            fetchSmartCardDetail(
                smartCardKey,
                smartCard.smartCardId,
                smartCard.language?.code,
                useRateLimiter = false
            )
        }
    }
}
