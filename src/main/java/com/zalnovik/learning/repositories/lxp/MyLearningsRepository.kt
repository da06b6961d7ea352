/*
 * Serves the My Learnings screens. Assignor users are paged straight from the service. Smart cards
 * are paged from a local store, read through smartCardModelDao's pager for the MY_LEARNINGS
 * collection, while MyLearningsPagingSource acts as remote mediator, fetching from the service and
 * writing into the collection, model and remote-key stores. removeAllSmartCardsRelatedData clears
 * those three stores for a given key.
 */
package com.zalnovik.learning.repositories.lxp

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.filter.FilterOption
import com.zalnovik.learning.models.lxp.common.PageConfig
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.lxpfeedsmodel.CardsMappingUtil
import com.zalnovik.learning.services.lxp.MyLearningsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import unnamed.MyLearningPageConfig
import unnamed.MyLearningsPagingSource
import unnamed.PagedAssignorUsers
import unnamed.PortalStateHolder
import unnamed.RemoteKeysDao
import unnamed.SmartCardDataSource
import unnamed.SmartCardRepository
import javax.inject.Inject

class MyLearningsRepository @Inject constructor(
    private val myLearningsService: MyLearningsService,
    private val cardsMappingUtil: CardsMappingUtil,
    private val smartCardModelDao: SmartCardRepository,
    private val smartCardCollectionDao: SmartCardDataSource,
    private val smartCardRemoteKeysDao: RemoteKeysDao,
    private val user: User,
) : IMyLearningsRepository {
    /**
     * Built on first access from the user's id and portal string, then reused by every later
     * smart-card pager, so all of them read under the same key.
     */
    private val portalUserKey by lazy { PortalStateHolder.buildKey(user.id, user.portalString) }

    /**
     * prefetchDistance equals pageSize, so the next page is requested once the user is within one
     * page of the end. initialLoadSize is left at the Paging default of three pages, so a pageSize
     * of 10 first loads 30 rows.
     */
    override fun getAssignmentUsersList(
        pageConfig: PageConfig,
        query: String,
        userInfoId: Long
    ): Flow<PagingData<FilterOption>> = Pager(
        config = PagingConfig(
            pageSize = pageConfig.pageSize,
            prefetchDistance = pageConfig.pageSize
        ),
        pagingSourceFactory = {
            PagedAssignorUsers(
                myLearningsService,
                pageConfig,
                query, userInfoId,
            )
        }
    ).flow


    /**
     * Opt-in is needed because passing a remoteMediator to Pager is experimental Paging API.
     */
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override fun getPaginatedFilterSmartCardList(
        pageConfig: MyLearningPageConfig,
        assignmentCount: MutableStateFlow<Int>,
    ): Flow<PagingData<SmartCardModel>> {
        Timber.v("MY LEARNING ${pageConfig.pageSize}")
        // The rows shown come only from this local factory; the network results reach the screen
        // only after the mediator has stored them.
        val pagingSourceFactory = smartCardModelDao.observeItemsPager(
            portalUserKey,
            SmartCardCollectionType.MY_LEARNINGS,
        )
        // assignmentCount is handed to the mediator unchanged, so the caller's flow is the one it
        // receives.
        return Pager(
            config = PagingConfig(
                pageSize = pageConfig.pageSize,
                prefetchDistance = pageConfig.pageSize
            ),
            pagingSourceFactory = pagingSourceFactory,
            remoteMediator = MyLearningsPagingSource(
                portalId = user.id,
                portalString = user.portalString,
                myLearningsService = myLearningsService,
                smartCardCollectionDao = smartCardCollectionDao,
                smartCardModelDao = smartCardModelDao,
                remoteKeysDao = smartCardRemoteKeysDao,
                pageConfig = pageConfig,
                cardsMappingUtil = cardsMappingUtil,
                assignmentCount = assignmentCount,
            )
        ).flow
    }

    /**
     * Clears by the key that is passed in, not portalUserKey, so any portal-user key can be wiped.
     * Only the collection delete is given Dispatchers.IO explicitly.
     */
    override suspend fun removeAllSmartCardsRelatedData(portalsUserKey: String) {
        smartCardCollectionDao.deleteCollections(portalsUserKey, Dispatchers.IO)
        smartCardRemoteKeysDao.deleteRemoteKeys(portalsUserKey)
        smartCardModelDao.deleteCollection(portalsUserKey)
    }

}
