/*
 * Implements IFeedService by sending each of six feed requests through one FeedApi client, inside
 * the block given to StatusErrorMapper.processApiCall, whose Resource is returned unchanged. The
 * client is built once per FeedService instance, on first use, from the injected
 * ApiClientProvider, and every method then shares it. The bookmark and custom feeds take a
 * caller-supplied url as baseUrl, while the other four send only paging values and, for
 * assignments, a flow flag. No call order is required between the methods.
 */
package com.zalnovik.learning.services.lxp

import com.zalnovik.learning.models.lxp.lxpfeedsmodel.AssignmentApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.BookmarkApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.FeaturedApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.TeamLearningApiModel
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.UserDailyLearningApiModel

import javax.inject.Inject

import unnamed.ApiClientProvider
import unnamed.Resource
import unnamed.StatusErrorMapper

/**
 * Each call goes through apiResponseHandler.processApiCall and comes back as a Resource, so
 * callers see one result shape for all six feeds.
 */
class FeedService @Inject constructor(
    galaxyHttpClientManager: ApiClientProvider,
    private val apiResponseHandler: StatusErrorMapper
) :
    IFeedService {

    /**
     * Lazy, so createService runs when a feed method first reads restClient and not at injection
     * time; Kotlin's default lazy mode synchronizes that first read, so concurrent first calls
     * still share one client.
     */
    private val restClient: FeedApi by lazy { restClientInitializer(galaxyHttpClientManager) }

    /**
     * The caller's url goes to FeedApi as baseUrl unchanged, and limit and offset are forwarded
     * without any range check here, so a negative or zero value reaches the request as given.
     */
    override suspend fun getBookMarkList(
        url: String,
        limit: Int,
        offset: Int
    ): Resource<BookmarkApiModel> =
        apiResponseHandler.processApiCall {
            // The first read of restClient happens inside this block, so building the client also
            // runs within processApiCall.
            restClient.getBookMarkListApi(
                baseUrl = url,
                limit = limit,
                offset = offset
            )
        }

    /**
     * Same forwarding as getBookMarkList, but it calls getCustomFeedListApi and yields a
     * UserDailyLearningApiModel.
     */
    override suspend fun getCustomFeedList(
        url: String,
        limit: Int,
        offset: Int
    ): Resource<UserDailyLearningApiModel> =
        apiResponseHandler.processApiCall {
            restClient.getCustomFeedListApi(
                baseUrl = url,
                limit = limit,
                offset = offset
            )
        }

    override suspend fun getFeaturedFeedList(
        limit: Int,
        offset: Int
    ): Resource<FeaturedApiModel> =
        apiResponseHandler.processApiCall {
            restClient.getFeaturedListApi(
                limit = limit,
                offset = offset
            )
        }

    override suspend fun getMyAssignmentFeedList(
        limit: Int,
        offset: Int,
        multiAssignmentFlow: Boolean
    ): Resource<AssignmentApiModel> =
        apiResponseHandler.processApiCall {
            // The parameter is renamed at this boundary, with multiAssignmentFlow sent as
            // isMultiAssignmentFlow.
            restClient.getMyAssignmentListApi(
                limit = limit,
                offset = offset,
                isMultiAssignmentFlow = multiAssignmentFlow
            )
        }

    override suspend fun getTeamLearningFeedList(
        limit: Int,
        offset: Int
    ): Resource<TeamLearningApiModel> =
        apiResponseHandler.processApiCall {
            restClient.getTeamLearningListApi(
                limit = limit,
                offset = offset
            )
        }

    override suspend fun getTodayLearningFeedList(
        limit: Int,
        offset: Int
    ): Resource<UserDailyLearningApiModel> =
        apiResponseHandler.processApiCall {
            // Returns the same model type as getCustomFeedList but takes no url.
            restClient.getTodayLearningListApi(
                limit = limit,
                offset = offset
            )
        }

    companion object {
        /**
         * In the companion, so it reads only its argument and no instance state; its one caller is
         * the restClient lazy initializer.
         */
        private fun restClientInitializer(galaxyHttpClientManager: ApiClientProvider): FeedApi {
            return galaxyHttpClientManager.createService(
                FeedApi::class.java
            )
        }
    }

}
