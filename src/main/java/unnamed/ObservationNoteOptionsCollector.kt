/*
 * Keeps a bottom sheet's note options in step with the view model's observation. While the
 * fragment's view is at least STARTED, it collects the observation flow and maps the note sync
 * status to a save status. It then writes that status onto every option and hands the same list
 * back to the adapter. Because collectLatest is used, a newer observation cancels an update that
 * is still running. Collection stops when the view drops below STARTED and restarts when it
 * returns.
 */
package unnamed

import timber.log.Timber

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.models.observationChecklist.NoteSyncStatus
import com.zalnovik.learning.models.observationChecklist.Observation
import com.zalnovik.learning.models.observationChecklist.observationNote.MoreObservationNoteOptions
import com.zalnovik.learning.models.observationChecklist.observationNote.NoteSaveStatus
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteMoreOptionsBottomSheetFragment
import kotlinx.coroutines.flow.collectLatest

class ObservationNoteOptionsCollector(private val fragment: ObservationNoteMoreOptionsBottomSheetFragment) {
    /**
     * Suspends until the view lifecycle is destroyed, so call it from its own coroutine. Nothing
     * after it in that coroutine runs while the view is alive.
     */
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.observationFlow.collectLatest {
                observation ->
                Timber.i("${fragment.logTag}, ObservationNoteMoreOptionsBottomSheet -> (observeObservation) collect called")
                // A null observation changes nothing, so the options keep whatever status they
                // last had.
                observation?.let {
                    Timber.i("${fragment.logTag}, ObservationNoteMoreOptionsBottomSheet -> (observeObservation) observation.noteSyncStatus : ${observation.noteSyncStatus}")
                    // Only an ongoing sync is shown on the options; every other state clears it
                    val noteSaveStatus = when(observation.noteSyncStatus){
                        NoteSyncStatus.SYNC_IN_PROGRESS -> {
                            NoteSaveStatus.SYNC_IN_PROGRESS
                        }
                        else -> {
                            NoteSaveStatus.NONE
                        }
                    }

                    // Options are changed in place. A null options list is skipped, and so is each
                    // null entry.
                    fragment.options?.forEach {
                        it?.noteSaveStatus = noteSaveStatus
                    }

                    Timber.i("${fragment.logTag}, ObservationNoteMoreOptionsBottomSheet -> (observeObservation) ${fragment.options}")

                    fragment.adapter?.submitList(fragment.options)
                    // Redraws every row, so status changes made in place on the existing option
                    // objects become visible.
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
        }

    }

}
