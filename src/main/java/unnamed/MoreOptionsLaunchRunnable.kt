/*
 * When run, launches ObservationNoteOptionsCollector in the fragment's view lifecycle scope, so
 * the collection is cancelled when the fragment's view is destroyed.
 */
package unnamed

import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteMoreOptionsBottomSheetFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

internal class MoreOptionsLaunchRunnable(
    private val fragment: ObservationNoteMoreOptionsBottomSheetFragment
) : Runnable {
    override fun run() {
        // viewLifecycleOwner throws if the fragment has no view yet.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ObservationNoteOptionsCollector(fragment).collect()
        }
    }
}
