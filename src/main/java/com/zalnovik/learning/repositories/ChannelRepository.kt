/*
 * Most suspend methods forward to one call on IChannelService and return its Resource unchanged.
 * The paginated methods build a Pager whose page size comes from PageConfig and whose factory
 * makes a new paging source on each refresh. Structured items are paged by an inner source that
 * reads through getStructuredItems, so it gets the same null handling and fixed argument as a
 * direct call. The companion builds user-list sources from the private channelApi of a repository
 * passed in.
 */
package com.zalnovik.learning.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.lxp.channel.ChannelCardVisitRequest
import com.zalnovik.learning.models.lxp.channel.ChannelCardsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelDetailApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelPinsApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelResumeLearningApiModel
import com.zalnovik.learning.models.lxp.channel.ChannelWidgetApiModel
import com.zalnovik.learning.models.lxp.channel.StructuredItemsApiModel
import com.zalnovik.learning.models.lxp.common.LXPUserListType
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.getSmartCardModel
import com.zalnovik.learning.services.IChannelService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import unnamed.ChannelCardsPagingSource
import unnamed.LxpUserListPagingSource
import unnamed.Resource
import unnamed.ResultStatus
import unnamed.SwitchingAction

/**
 * The channel detail's data: one-shot calls pass through to the channel service; the paged lists wrap a
 * paging source in a Pager of the caller's page size. Cards are mapped for the signed-in user.
 */
class ChannelRepository @Inject constructor(
    private val channelApi: IChannelService,
    private val user: User
) : IChannelRepository {

    /**
     * No mapping or caching here: the service's Resource, success or error, is returned as is.
     */
    override suspend fun fetchChannelDetail(channelId: String): Resource<ChannelDetailApiModel> =
        channelApi.fetchChannelDetail(channelId)

    override suspend fun fetchChannelPins(
        channelId: Int,
        limit: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>, String>
    ): Resource<ChannelPinsApiModel> = channelApi.fetchChannelPins(channelId, limit, filterByLanguage, filters)

    override suspend fun fetchChannelWidgets(channelId: Int): Resource<ChannelWidgetApiModel> =
        channelApi.fetchChannelWidgets(channelId)

    override suspend fun fetchChannelCards(
        channelId: Int,
        limit: Int,
        offset: Int,
        filterByLanguage: Boolean,
        filters: Pair<List<String>, String>
    ): Resource<ChannelCardsApiModel> = channelApi.fetchChannelCards(channelId, limit, offset, filterByLanguage, filters)

    override suspend fun channelCardVisit(channelId: Int, body: ChannelCardVisitRequest): Resource<Unit> =
        channelApi.channelCardVisit(channelId, body)

    /**
     * Placeholders are off, so the list holds only loaded cards. Each new ChannelCardsPagingSource
     * gets the caller's filters and the injected user's id and portal string.
     */
    override suspend fun getChannelCardsPaginated(
        channelId: Int,
        pageConfig: PageConfig,
        filters: Pair<List<String>, String>
    ): Flow<PagingData<SmartCardModel>> = Pager(
        config = PagingConfig(pageSize = pageConfig.pageSize, enablePlaceholders = false),
        pagingSourceFactory = { ChannelCardsPagingSource(channelId, channelApi, pageConfig, filters, user.id, user.portalString) }
    ).flow

    /**
     * SwitchingAction goes to Pager as the source factory through an unchecked cast to a function
     * returning a user-item PagingSource. Pager invokes it on each refresh.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getLxpUserList(
        entityId: String,
        userListType: LXPUserListType,
        pageConfig: PageConfig
    ): Flow<PagingData<UserItemUiModel>> = Pager(
        config = PagingConfig(pageSize = pageConfig.pageSize, enablePlaceholders = false),
        pagingSourceFactory = SwitchingAction(entityId, userListType, this, pageConfig) as () -> PagingSource<Int, UserItemUiModel>
    ).flow

    /**
     * Only the total of the list is wanted, so one user is asked for.
     */
    override suspend fun getLxpUserListTotal(entityId: String, userListType: LXPUserListType): Resource<Int> =
        channelApi.getLxpUserListWithTotal(entityId, userListType, 1, 0)

    /**
     * Passes straight through to the service.
     */
    override suspend fun resumeLearning(channelId: Int): Resource<ChannelResumeLearningApiModel> =
        channelApi.resumeLearning(channelId)

    /**
     * A null structureId is sent as an empty string. The filter pair passes through with its
     * nulls, and the fourth argument is fixed at true.
     */
    override suspend fun getStructuredItems(
        structureId: String?,
        limit: Int,
        offset: Int,
        filters: Pair<List<String>?, String?>
    ): Resource<StructuredItemsApiModel> = channelApi.fetchStructuredItems(structureId.orEmpty(), limit, offset, true, filters)

    override suspend fun getStructuredItemsPaginated(
        structureId: String,
        pageConfig: PageConfig,
        filters: Pair<List<String>, String>
    ): Flow<PagingData<SmartCardModel>> = Pager(
        config = PagingConfig(pageSize = pageConfig.pageSize, enablePlaceholders = false),
        pagingSourceFactory = { StructuredItemsPagingSource(structureId, pageConfig.pageSize, filters) }
    ).flow

    /**
     * Pages of a structure's items as smart cards; keys are page indexes.
     */
    private inner class StructuredItemsPagingSource(
        private val structureId: String,
        private val pageSize: Int,
        private val filters: Pair<List<String>, String>
    ) : PagingSource<Int, SmartCardModel>() {

        /**
         * Returning null makes every refresh reload from page 0 instead of around the visible
         * position.
         */
        override fun getRefreshKey(state: PagingState<Int, SmartCardModel>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SmartCardModel> {
            // A null key on the first load means page 0. The offset is page × pageSize: page 2
            // with pageSize 20 asks from offset 40.
            val page = params.key ?: 0
            val result = getStructuredItems(structureId, pageSize, page * pageSize, filters)
            // A non-success Resource becomes LoadResult.Error carrying its message, which puts the
            // Pager into its error state for that load.
            if (result.status != ResultStatus.SUCCESS) return LoadResult.Error(Throwable(result.message))
            val rawItems = result.data?.structuredItems.orEmpty()
            // Null items and items with a null entity are dropped, so a page can hold fewer cards
            // than pageSize.
            val items = rawItems.mapNotNull {
                it?.entity?.getSmartCardModel(userId = user.id, portalString = user.portalString)
            }
            // The end is judged on the raw count before dropping: with pageSize 20, 20 raw items
            // give nextKey page + 1 even if some were dropped, and 19 end paging. A last page of
            // exactly 20 items costs one more load, which comes back empty.
            return LoadResult.Page(
                data = items,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (rawItems.size < pageSize) null else page + 1
            )
        }
    }

    /**
     * fetchUserList takes the repository as a parameter so it can reach the private channelApi. It
     * returns a PagingSource<Int, Any>.
     */
    companion object {
        /** A user list's paging source (SwitchingAction's kind 0, the user list's pagingSourceFactory). */
        @JvmStatic
        fun fetchUserList(
            entityId: String,
            userListType: LXPUserListType,
            repository: ChannelRepository,
            pageConfig: PageConfig
        ): PagingSource<Int, Any> = LxpUserListPagingSource(entityId, userListType, repository.channelApi, pageConfig)
    }
}
