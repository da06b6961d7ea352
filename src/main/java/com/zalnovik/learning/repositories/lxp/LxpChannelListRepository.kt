/*
 * Manages channel data by handing follow, unfollow and structured-item lookups straight to the
 * channel service and returning its results unchanged. Three list methods each build a new Pager
 * on every call and return its flow of ChannelItemUiModel pages. Each paging source gets the
 * service, the network wrapper and that call's filters, so no list state is kept in this class
 * between calls.
 */
package com.zalnovik.learning.repositories.lxp

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.channels.LxpStructuredItemsWrapper
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.lxpSearchModel.Aggregations
import com.zalnovik.learning.services.channel.IChannelListService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ChannelListPagingSource
import unnamed.ChannelStructuredItemsPagingSource
import unnamed.LxpChannelListPagingSource
import unnamed.NetworkUtilWrapper
import unnamed.Resource
import javax.inject.Inject

class LxpChannelListRepository @Inject constructor(
    private val networkUtilWrapper: NetworkUtilWrapper,
    private val iChannelListService: IChannelListService,

    ) : IChannelListRepository {

    /**
     * Follow and unfollow return the service's Resource as is. This class keeps no follow state of
     * its own, so a list already on screen shows the change only once it is loaded again.
     */
    override suspend fun followChannel(channelId: Int): Resource<Unit> {
        return iChannelListService.followChannel(channelId)
    }

    override suspend fun unfollowChannel(channelId: Int): Resource<Unit> {
        return iChannelListService.unfollowChannel(channelId)
    }

    /**
     * Looks up several carousels in one service call. The nested map comes back exactly as the
     * service built it, with no merging or filtering here.
     */
    override suspend fun getStructuredItemsByIds(carouselIds: List<String>): Resource<Map<String, Map<String, LxpStructuredItemsWrapper>>> {
        return iChannelListService.getStructuredItemsByIds(carouselIds)
    }


    override fun fetchLxpChannelList(
        pageConfig: PageConfig,
        orderLabel: String?,
        sort: String?,
        isFollowing: Boolean?,
        isCurator: Boolean?,
        isCollaborator: Boolean?
    ): Flow<PagingData<ChannelItemUiModel>> {
        // Every load requests 20 items (the paging sources take offset = page * loadSize, so a
        // smaller first load would skip items). With placeholders off,
        // the list holds only loaded items. The factory builds a fresh paging source on every
        // invalidation, reusing the filter arguments captured here.
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                LxpChannelListPagingSource(
                    iChannelListService, networkUtilWrapper,
                    orderLabel, sort, isFollowing, isCurator, isCollaborator
                )
            }
        ).flow
    }

    /**
     * Pages one channel's structured items with the same 20-item setup. The channel id is captured
     * once, so each paging source rebuilt after an invalidation asks for the same channel.
     */
    override fun getStructuredItemsById(channelId: String): Flow<PagingData<ChannelItemUiModel>> {
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                ChannelStructuredItemsPagingSource(iChannelListService, networkUtilWrapper, channelId)
            }
        ).flow

    }


    override fun searchLxpChannelList(
        pageConfig: PageConfig,
        query: String?,
        skipAggs: Boolean?, isPrivate: Boolean?,
        collaboratorsNames: List<String>,
        curatorsNames: List<String>,
        totalCount: MutableStateFlow<Int>,
        filterData: MutableStateFlow<Aggregations?>
    ): Flow<PagingData<ChannelItemUiModel>> {
        // totalCount and filterData are the caller's own flow objects, and every paging source the
        // factory builds gets those same objects. A collector on them therefore keeps working
        // across refreshes and needs no new subscription.
        return Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                ChannelListPagingSource(
                    iChannelListService, networkUtilWrapper, query, skipAggs,
                    isPrivate, collaboratorsNames, curatorsNames, totalCount, filterData
                )
            }
        ).flow
    }

}
