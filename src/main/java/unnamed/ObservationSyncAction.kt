/*
 * Carries out one of two actions chosen by actionType. Type 0 launches a delayed refresh of a
 * search view model in the given coroutine scope. Any other value starts an upload of an
 * observation on a sync status view, showing the localized uploading text.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.ui.ObservationSyncStatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObservationSyncAction(
    private val actionType: Int,
    private val target: Any,
    private val data: Any
): () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                val viewModel = data as SearchViewModel
                (target as CoroutineScope).launch {
                    delayedRefresh(viewModel)
                }
            }
            else -> {
                val defaultIndex = ObservationSyncStatusView.defaultIndex
                val view = target as ObservationSyncStatusView
                val text = view.context.getString(R.string.uploading)
                view.startSync(data as Observation, false, text)
            }
        }
    }
}
