/*
 * Reports a note addition as a fragment result, then navigates up from the note screen.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment
import kotlinx.coroutines.CoroutineScope

class ObservationNoteAddedNavigator(
        private val noteFragment: AddObservationNoteFragment
) {

    suspend fun save(
            coroutineScope: CoroutineScope
    ) {
        // The bundle is empty, so a receiver learns only that noteAddKey fired.
        noteFragment.requireActivity().supportFragmentManager.setFragmentResult("noteAddKey", Bundle(0))
        NavHostFragment.findNavController(noteFragment).navigateUp()
    }
}
