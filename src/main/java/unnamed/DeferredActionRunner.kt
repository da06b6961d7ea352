/*
 * Runs one of two deferred actions chosen by kind: 0 calls a badge callback with a badge, and any
 * other value retries an observation note upload.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.journey.BadgeModel
import com.zalnovik.learning.models.observationChecklist.observationNote.ObservationNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeferredActionRunner(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // Receiver must be a (BadgeModel) -> Unit and argument a BadgeModel, or the casts
            // throw.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as (BadgeModel) -> Unit).invoke(argument as BadgeModel)
            }

            else -> {
                val fragment = receiver as ObservationNoteListFragment
                val viewModel = fragment.viewModel
                // The uploading text and toast observer are taken from the fragment on the calling
                // thread; only the retry runs on IO.
                val uploadingMessage = fragment.getString(R.string.uploading)
                val showToast = ToastMessageObserver(fragment)
                val note = argument as ObservationNote

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.retryUpload(note, uploadingMessage, showToast)
                }
            }
        }
    }
}
