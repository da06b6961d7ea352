package unnamed

import android.os.Handler
import android.os.Looper
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

/**
 * Add note: the note sync's failure message, shown as a notice while the screen is still there. Written from
 * its callers (AddObservationNoteFragment, ObservationNoteSaver).
 */
class ErrorMessageCallback(private val fragment: AddObservationNoteFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        Handler(Looper.getMainLooper()).post {
            val context = fragment.context ?: return@post
            fragment.viewModel.systemMessageUtil.showNotice(context, message)
        }
    }
}
