package unnamed

import androidx.paging.PagingSource
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import com.zalnovik.learning.models.observationChecklist.myChecklist.MyChecklistFilterModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The store of the signed-in user's own checklists (my checklist), kept as the observations of one ObserveePerson
 * per user and portal, with the sort and filter last used. Written from its callers (ObservationChecklistDao,
 * MyChecklistRemoteMediator, MyObservationRepository).
 */
interface ChecklistRepository {
    /** Removes the stored checklists (the user's observee record and its observations) of this user and portal. */
    suspend fun updateObservationsSyncStatus(loggedInUserId: Long, corpName: String, coroutineDispatcher: CoroutineDispatcher)

    fun observePendingObservations(loggedInUserId: Long, corpName: String): Flow<List<Observation>>

    fun getMyChecklistPagingSourceFactory(loggedInUserId: Long, corpName: String): () -> PagingSource<Int, Observation>

    suspend fun getObservationsWithOfflineNotes(loggedInUserId: Long, corpName: String, coroutineDispatcher: CoroutineDispatcher): List<Observation>

    suspend fun saveFilterModel(myChecklistFilterModel: MyChecklistFilterModel, corpName: String, loggedInUserId: Long, coroutineDispatcher: CoroutineDispatcher)

    suspend fun getFilterModel(loggedInUserId: Long, corpName: String, coroutineDispatcher: CoroutineDispatcher): MyChecklistFilterModel?

    suspend fun saveObservee(observeePerson: ObserveePerson, corpName: String, loggedInUserId: Long, coroutineDispatcher: CoroutineDispatcher)

    suspend fun getChecklists(loggedInUserId: Long, corpName: String, coroutineDispatcher: CoroutineDispatcher): List<Observation>
}
