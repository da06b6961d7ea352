/*
 * Supplies a Paging RemoteMediator that fills the local smart card store from the my learnings
 * list service, one page at a time. Each load first turns the load type into a page number. A
 * refresh uses 0, and prepend or append use the remote keys stored against the first or last
 * loaded card. It then requests that page with the filters in the page config and maps the
 * returned assignments to smart cards. It publishes the total assignment count and writes one
 * remote key per card, plus the cards themselves, under the portal cache key.
 */
package unnamed

import timber.log.Timber

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardRemoteKeys
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.lxp.MyLearningsService

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import retrofit2.HttpException

/**
 * Takes its filter and sort settings from the page config and uses separate DAOs for collections,
 * cards and remote keys. It shares a state flow that it overwrites with the server's assignment
 * count on every successful page.
 */
@OptIn(ExperimentalPagingApi::class)
class MyLearningsPagingSource(
    val portalId: Long,
    val portalString: String,
    val myLearningsService: MyLearningsService,
    val smartCardCollectionDao: SmartCardDataSource,
    val smartCardModelDao: SmartCardRepository,
    val remoteKeysDao: RemoteKeysDao,
    val pageConfig: MyLearningPageConfig,
    val cardsMappingUtil: CardsMappingUtil,
    val assignmentCount: MutableStateFlow<Int>,
) : RemoteMediator<Int, SmartCardModel>() {

    /**
     * Built once per instance from the portal id and portal string. It is then used to find the
     * collection and to scope every delete and insert of remote keys, so all pages of one mediator
     * land under the same key.
     */
    val cacheKey: String by lazy { PortalStateHolder.buildKey(portalId, portalString) }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, SmartCardModel>
    ): MediatorResult {
        Timber.v("SMART_CARD_PAGING_DB loadType: $loadType")
        // A refresh always restarts at page 0, while prepend and append take the page from the
        // keys saved when the neighbouring page was written.
        val page: Int = when (loadType) {
            LoadType.REFRESH -> 0
            LoadType.PREPEND -> {
                // remote keys of the first card of the first non-empty loaded page
                val remoteKeys: SmartCardRemoteKeys? = state.pages
                    .firstOrNull { it.data.isNotEmpty() }
                    ?.data
                    ?.firstOrNull()
                    ?.let { remoteKeysDao.getRemoteKeys(it.smartCardKey, Dispatchers.IO) }
                val prevKey: Int? = remoteKeys?.prevKey
                // With no loaded card there are no keys, so the result says more data may come. If
                // keys exist but hold no previous page, the top has been reached. Otherwise
                // prevKey becomes the page.
                prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
            LoadType.APPEND -> {
                // remote keys of the last card of the last non-empty loaded page
                val remoteKeys: SmartCardRemoteKeys? = state.pages
                    .lastOrNull { it.data.isNotEmpty() }
                    ?.data
                    ?.lastOrNull()
                    ?.let { remoteKeysDao.getRemoteKeys(it.smartCardKey, Dispatchers.IO) }
                val nextKey = remoteKeys?.nextKey
                // Same rule at the tail: a card whose keys carry a null next key was stored from
                // the last page, so append ends there.
                nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
                Timber.Forest
                    .v("SMART_CARD_PAGING_DB nextKey: " + nextKey)
                nextKey
            }
        }
        Timber.v(
            ListSizeFormatter.format(
                page,
                "SMART_CARD_PAGING_DB page is calculated: "
            )
        )
        return try {
            val loadSize = state.config.pageSize
            // Pages are zero based, so with a page size of 20, page 3 asks for items 60 to 79.
            val offset = page * loadSize

            var resourceItems: List<SmartCardModel> = emptyList()
            // The multi assignment flag is sent as true only when the global config exists and
            // enables it; a missing config counts as off.
            val response = myLearningsService.getFilteredSmartCard(
                limit = loadSize,
                offset = offset,
                assignmentCategory = pageConfig.assignmentCategory,
                assignmentPriority = pageConfig.assignmentPriority,
                sortKey = pageConfig.sortValue,
                order = pageConfig.orderValue,
                query = pageConfig.query,
                startedFromDate = pageConfig.startedFromDate,
                startedToDate = pageConfig.startedToDate,
                assignedFromDate = pageConfig.assignedFromDate,
                assignedToDate = pageConfig.assignedToDate,
                dueFromDate = pageConfig.dueFromDate,
                dueToDate = pageConfig.dueToDate,
                multiAssignmentFlow = GalaxyConfigHelper.config
                    ?.multiAssignmentFlow == true,
                assignorIds = pageConfig.assignorIds,
            )

            Timber.v("SMART_CARD_PAGING_DB LIST API CALL COMPLETED")

            when (response.status) {
                ResultStatus.SUCCESS -> {
                    // Card indexes start at page times the page config's page size, so numbering
                    // continues across pages; the offset above uses the paging config's page size
                    // instead.
                    resourceItems = cardsMappingUtil.mapAssignmentToSmartCardList(
                        assignments = response.data?.assignments ?: emptyList(),
                        portalName = portalString,
                        userId = portalId,
                        smartCardSourceApi = SmartCardDbUtils.SmartCardSourceApi.MY_LEARNING_LIST_API,
                        startingIndex = page * pageConfig.pageSize,
                    )
                    // A missing body sets the count to 0 rather than keeping the previous value.
                    assignmentCount.update {
                        response.data?.assignmentCount ?: 0
                    }
                    Timber.v("SMART_CARD_PAGING_DB LIST received for this call " + resourceItems.size)
                }
                ResultStatus.ERROR -> {
                    // A missing connection is wrapped as a FatalApiException so callers can tell
                    // it apart. Any other error carries the error code name, or the message when
                    // no code is set.
                    if (response.error == ErrorCode.NO_INTERNET) return MediatorResult.Error(
                        FatalApiException()
                    )
                    return MediatorResult.Error(
                        Throwable(
                            response.error?.name ?: response.message
                        )
                    )
                }
                else -> {}
            }

            // Any status other than success or error falls through with no cards, which counts as
            // the end below. For example, a page size of 20 and 15 returned cards means the end is
            // reached, so the next key stays null.
            Timber.Forest
                .v("SMART_CARD_PAGING_DB API CALL PARSING COMPLETED")
            // checking if we have reached last page, based on requested limit and empty response
            val endOfPaginationReached = resourceItems.isEmpty() || resourceItems.size < pageConfig.pageSize
            val cacheKeyTemp = cacheKey
            val collectionType: SmartCardCollectionType =
                SmartCardCollectionType.MY_LEARNINGS
            val collection: SmartCardCollection = smartCardCollectionDao.fetchCollection(
                cacheKeyTemp,
                collectionType,
                Dispatchers.IO
            )

            // On refresh the old keys for this cache key and collection type are deleted before
            // new ones are inserted. This keeps keys from an earlier page sequence from steering
            // prepend or append.
            if (loadType == LoadType.REFRESH) {
                Timber.v(
                    "SMART_CARD_PAGING_DB ------------------REFRESH-----------------"
                )
                remoteKeysDao.deleteKeys(
                    cacheKey,
                    collectionType
                )
                smartCardModelDao.fetchCollectionItems(collection, Dispatchers.IO)
            }

            // Every card of a page gets the same pair; for example, page 2 that is not the last
            // stores prev 1 and next 3. Page 0 never has a previous page.
            val prevKey: Int? =
                if (page == 0) null else page - 1
            val nextKey: Int? = if (endOfPaginationReached) null else page + 1

            Timber.v("SMART_CARD_PAGING_DB prev key " + prevKey)
            Timber.v("SMART_CARD_PAGING_DB next key " + nextKey)

            val keys: MutableList<SmartCardRemoteKeys> = ArrayList(resourceItems.size)
            resourceItems.forEach {
                // Each key row is tied to its card through this composite of portal string, portal
                // id and card id.
                val compositeKey = SmartCardModel.makeKey(
                    corpName = portalString,
                    userId = portalId,
                    smartCardId = it.smartCardId
                )
                val tempCacheKey = cacheKey
                keys.add(
                    SmartCardRemoteKeys(
                        portalUserKey = tempCacheKey,
                        keyForSmartCardRemoteKey = compositeKey,
                        prevKey = prevKey,
                        nextKey = nextKey,
                        smartCardCollectionType = collectionType,
                    )
                )
            }

            remoteKeysDao.insertKeys(keys, cacheKey, Dispatchers.IO)

            // The cards are saved into the collection fetched above, tagged as coming from the my
            // learning list API.
            smartCardModelDao.saveCollection(
                resourceItems, cacheKey,
                SmartCardDbUtils.SmartCardSourceApi.MY_LEARNING_LIST_API,
                collection,
            )

            // Paging uses this end flag to stop asking for further appends.
            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (exception: IOException) {
            // Only IOException and HttpException become errors here; any other exception from the
            // service, the mapping or the DAOs propagates out of load.
            Timber.v("API CALL IOException")
            return MediatorResult.Error(exception)
        } catch (exception: HttpException) {
            Timber.v("API CALL HttpException")
            return MediatorResult.Error(exception)
        }
    }
}
