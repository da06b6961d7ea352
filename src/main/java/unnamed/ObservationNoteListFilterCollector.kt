/*
 * Runs competency collection only while the fragment is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment
import kotlinx.coroutines.CoroutineScope

class ObservationNoteListFilterCollector(private val fragment: ObservationNoteListFilterBottomSheetFragment) {

    suspend fun collect(coroutineScope: CoroutineScope) {
        // Restarts the block each time STARTED is reached and cancels it below that state. The
        // call suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CompetencyFlowCollector(fragment).collect(this)
        }
    }
}
