package unnamed

import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.ObserveePerson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Source of observation checklist data. Suspend loaders run on the dispatcher passed in, and
 * submission defaults to Dispatchers.IO.
 */
interface ObservationRepository {
    fun observeCount(articleId: Long): FirstObserveeFlow
    fun observeRatings(articleId: Long, jointId: String): HasObservationsFlow
    suspend fun fetchObservees(articleId: Long, jointId: String, dispatcher: CoroutineDispatcher): Any?
    fun pagedObservees(articleId: Long, jointId: String): () -> PageSource<Int, ObserveePerson>
    suspend fun submitObservations(observations: List<Any?>, jointId: String, learningObjectId: Long, dispatcher: CoroutineDispatcher = Dispatchers.IO): Any?
    fun observeObservations(learningObjectId: Long): Flow<List<Observation>>
    suspend fun loadObservationPage(assessmentGoalId: Long, jointId: String, dispatcher: CoroutineDispatcher): Any?
    suspend fun loadObservationPageNext(assessmentGoalId: Long, jointId: String, dispatcher: CoroutineDispatcher): Any?
}
