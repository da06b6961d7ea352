/*
 * Serves as a coroutine body that collects the repository's offline training items, stores the
 * entry whose loId matches in the shared result reference, and then cancels the scope it was
 * given, so only the first emitted list is examined.
 */
package unnamed

import com.zalnovik.learning.models.TrainingOfflineInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class OfflineTrainingLookup(
    @JvmField val viewModel: TrainingViewModel,
    @JvmField val loId: String,
    @JvmField val result: Ref.ObjectRef<TrainingOfflineInformation>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowExtensionsKt.asFlow(viewModel.trainingOfflineInformationRepository.fetchOfflineItems())
            .collectLatest { items: List<TrainingOfflineInformation> ->
                // the last item with a matching learning object id wins
                if (items.isNotEmpty()) {
                    for (information in items) {
                        if (information.loId == loId) {
                            result.element = information
                        }
                    }
                }
                // Cancelling here ends collection after the first list; if no item matches or the
                // list is empty, result.element keeps whatever value it already held.
                scope.cancel()
            }
    }
}
