/*
 * Watches a fragment result bundle and switches the note detail screen between its attach and
 * manage competency layouts. When any item is selected, it also refreshes the adapter from the
 * view model's competencies.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteDetailFragment

class AnyItemSelectedListener (
    val fragment: ObservationNoteDetailFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, result: Bundle) {
        // If the key is missing, the read gives false, so the attach layout is shown.
        val isAnyItemSelected = result.getBoolean("key_is_any_item_selected")
        if (isAnyItemSelected) {
            (fragment.binding.attachCompetencyLayout).hide()
            (fragment.binding.manageCompetencyLayout).show()
            fragment.adapter.submitList(fragment.viewModel.competencies.orEmpty())
        } else {
            (fragment.binding.attachCompetencyLayout).show()
            (fragment.binding.manageCompetencyLayout).hide()
        }
    }
}
