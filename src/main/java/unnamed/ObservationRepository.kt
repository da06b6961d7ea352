/*
 * Declares data access for observation checklists. Observees are fetched per account and
 * corporation name and exposed through a paging source factory. Observations are observed per
 * observee as a Flow and loaded page by page, and observees can be submitted. The fetch, submit
 * and load functions accept a dispatcher, and submitObservations defaults to Dispatchers.IO.
 */
package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingSource

interface ObservationRepository {
    fun observeCount(observeePersonId: Long): FirstObserveeFlow
    fun observeRatings(accountId: Long, corpName: String): HasObservationsFlow
    suspend fun fetchObservees(accountId: Long, corpName: String, dispatcher: CoroutineDispatcher)
    /**
     * Returns a factory because Paging needs a new PagingSource each time the previous one is
     * invalidated.
     */
    fun pagedObservees(accountId: Long, corpName: String): () -> PagingSource<Int, ObserveePerson>
    suspend fun submitObservations(observees: List<ObserveePerson>, corpName: String, accountId: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO)
    fun observeObservations(observeePersonId: Long): Flow<List<Observation>>
    suspend fun loadObservationPage(accountId: Long, corpName: String, dispatcher: CoroutineDispatcher): List<Observation>
    suspend fun loadObservationPageNext(accountId: Long, corpName: String, dispatcher: CoroutineDispatcher): List<Observation>
}
