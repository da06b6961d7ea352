package unnamed

import android.view.View
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.AddObservationNoteFragment

/**
 * Observer to handle progress bar visibility for observation note operations.
 * A null status is ignored.
 */
internal class ObservationNoteProgressObserver(
    private val fragment: AddObservationNoteFragment
) : Function1<Boolean?, Unit> {

    /**
     * The progress bar is VISIBLE while loading and GONE, taking no layout space, otherwise. A
     * null status keeps the current visibility.
     */
    override fun invoke(isLoading: Boolean?) {
        if (isLoading != null) {
            fragment.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
