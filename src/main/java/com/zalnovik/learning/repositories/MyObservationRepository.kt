/*
 * Each method scopes its store calls by the user's id and corpName, and every store call that
 * takes a dispatcher is handed Dispatchers.IO.
 */
package com.zalnovik.learning.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import com.zalnovik.learning.services.MyChecklistService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.ChecklistRepository
import unnamed.MyChecklistRemoteMediator
import unnamed.ObservationRepositoryImpl
import unnamed.RemoteKeysStore

/**
 * The signed-in user's own checklists (my checklist): paged from the LMS (MyChecklistService) into ObjectBox by
 * MyChecklistRemoteMediator and read back from there, sorted and filtered as the LMS answers. They are stored apart
 * from the observer's checklists, under the corp name "my_checklist_<portal>". Written from its callers
 * (MyChecklistViewModel, MyObservationRepository_Factory's constructor).
 */
class MyObservationRepository(
    private val observationChecklistService: MyChecklistService,
    private val myChecklistDao: ChecklistRepository,
    private val observationDao: ObservationRepositoryImpl,
    private val remoteKeysDao: RemoteKeysStore,
    private val user: User
) : IMyObservationRepository {

    /**
     * This is a getter, so the name is built again from user.portalString on each use.
     */
    private val corpName get() = "my_checklist_" + user.portalString

    override suspend fun getCachedSortAndFilterValues(): MyChecklistFilterModel? =
        myChecklistDao.getFilterModel(user.id, corpName, Dispatchers.IO)

    override suspend fun getObservationWithNoteOfflineChanges(): List<Observation> =
        myChecklistDao.getObservationsWithOfflineNotes(user.id, corpName, Dispatchers.IO)

    /**
     * Runs the two store calls one after the other, each on Dispatchers.IO, for this user and
     * corpName.
     */
    override suspend fun removeMyChecklistData() {
        remoteKeysDao.loadById(user.id, corpName, Dispatchers.IO)
        myChecklistDao.updateObservationsSyncStatus(user.id, corpName, Dispatchers.IO)
    }

    /**
     * The mediator loads pages from MyChecklistService with the sort and filter values and writes
     * them to the stores, while the list itself is read from myChecklistDao's paging source. The
     * sort and filter values go only to the mediator.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getObservationChecklistDataFlow(
        sortBy: String,
        sortOrder: String,
        showCompleted: Boolean
    ): Flow<PagingData<Observation>> = Pager(
        config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
        remoteMediator = MyChecklistRemoteMediator(
            user.id, corpName, observationChecklistService, myChecklistDao, observationDao, remoteKeysDao,
            sortBy, sortOrder, showCompleted
        ),
        pagingSourceFactory = myChecklistDao.getMyChecklistPagingSourceFactory(user.id, corpName)
    ).flow

    /**
     * Emits true while the store reports any pending observation, and emits again each time that
     * store flow does.
     */
    override fun observeIsAnyOfflineChangesPresentFlow(): Flow<Boolean> =
        myChecklistDao.observePendingObservations(user.id, corpName).map { it.isNotEmpty() }

    companion object {
        /**
         * The size of each page load, as given to the PagingConfig.
         */
        const val NETWORK_PAGE_SIZE = 20
    }
}
