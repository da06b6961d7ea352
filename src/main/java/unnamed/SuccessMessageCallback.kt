package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment
import kotlinx.coroutines.launch

/**
 * Add note: the note is stored (and sent, or waiting for the network): the form is reset and the first commit's
 * ObservationNoteAddedNavigator tells the notes tab "noteAddKey" (it scrolls to the new note) and closes the screen. Written
 * from its callers (AddObservationNoteFragment, ObservationNoteSaver).
 */
class SuccessMessageCallback(private val fragment: AddObservationNoteFragment) : () -> Unit {
    override fun invoke() {
        Handler(Looper.getMainLooper()).post {
            // A screen already left is not closed again.
            if (!with(FragmentUtils) { fragment.isFragmentActive() }) return@post
            fragment.viewModel.reset()
            // The file picked is the stored note's now: the next note starts without one.
            fragment.viewModel.actionResult.value = null
            fragment.lifecycleScope.launch { ObservationNoteAddedNavigator(fragment).save(this) }
        }
    }
}
