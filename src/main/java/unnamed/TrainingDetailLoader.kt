/*
 * Collects the repository's training detail until the first result that is no longer loading,
 * stores that result's data in the shared ref, and then cancels the supplied scope to stop
 * collecting.
 */
package unnamed

import com.zalnovik.learning.models.TrainingDetail
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class TrainingDetailLoader(val viewModel: MainActivityViewModel, val trainingId: String, val result: Ref.ObjectRef<TrainingDetail>) {

    suspend fun load(scope: CoroutineScope) {
        val trainingKey = viewModel.makeTrainingKey(trainingId)

        val resource = viewModel.trainingDetailRepository
            .fetch(trainingKey)
            .asFlow()

        resource.collectLatest {
            if (it.status != ResultStatus.LOADING) {
                result.element = it.data
                // Cancelling the scope is what ends collectLatest. The stored data may be null
                // when the final status carries none.
                scope.cancel()
            }
        }
    }
}
