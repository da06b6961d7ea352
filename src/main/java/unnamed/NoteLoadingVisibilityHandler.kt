/*
 * Ties an observed loading flag to the note screen's progress bar.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.observationChecklist.observationNotes.ManageCompetencyNoteFragment

/**
 * Shows the progress bar while loading and hides it otherwise.
 */
class NoteLoadingVisibilityHandler(
    private val competencyNoteFragment: ManageCompetencyNoteFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(isLoading: Boolean?) {
        // A null flag leaves the current visibility untouched.
        if (isLoading != null) {
            val loadingLayout: View =
                competencyNoteFragment.binding.contentBinding.progressBar
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            loadingLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
