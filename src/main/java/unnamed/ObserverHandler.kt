/*
 * Observer callback that picks its behaviour by id and casts target and value to match. Id 0
 * updates the recurrence range fields of the step-3 check-in screen. Id 1 stores a badge in a
 * state holder. Id 2 changes the selected competency of a note list. Every other id toggles a
 * progress bar.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.create.CheckInOptions
import com.zalnovik.learning.checkIns.create.CreateCheckInsStep3Fragment
import com.zalnovik.learning.models.lxp.journey.BadgeModel
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.addNotes.SelectCompetencyListFragment

class ObserverHandler(
    val target: Any?,
    val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // A null id matches no option, so the labels keep their text and both end fields
                // are hidden.
                val selectedId = value as Int?
                (target as CreateCheckInsStep3Fragment).apply {
                    val selectedOption = CheckInOptions.recurrenceRangeOptions(viewModel.localization)
                        .firstOrNull { it.id.toInt() == selectedId }

                    selectedOption?.let {
                        binding!!.labelText06.text = it.title
                        binding!!.labelText07.text = it.title
                    }

                    // Option 1 shows the end-on value and option 3 shows the end-after input. Any
                    // other id hides both, and each change is applied to the plain and M views
                    // alike.
                    when (selectedId) {
                        1 -> {
                            binding!!.textViewEndOnValue.show()
                            binding!!.textInputLayoutEndAfterValue.hide()

                            binding!!.textViewEndOnValueM.show()
                            binding!!.textInputLayoutEndAfterValueM.hide()
                        }

                        3 -> {
                            binding!!.textViewEndOnValue.hide()
                            binding!!.textInputLayoutEndAfterValue.show()

                            binding!!.textViewEndOnValueM.hide()
                            binding!!.textInputLayoutEndAfterValueM.show()
                        }

                        else -> {
                            binding!!.textViewEndOnValue.hide()
                            binding!!.textInputLayoutEndAfterValue.hide()

                            binding!!.textViewEndOnValueM.hide()
                            binding!!.textInputLayoutEndAfterValueM.hide()
                        }
                    }

                    // Each call adds a new observation of runInBackground(), which is tied to the
                    // view lifecycle.
                    viewModel.apply {
                        runInBackground().observe(viewLifecycleOwner, stateObserver)
                    }
                }

            }

            1 -> {
                (target as MutableState3<BadgeModel>).value = (value as BadgeModel)
            }

            2 -> {
                // A null competency ends the call without changes.
                value as Competency? ?: return
                target as ObservationNoteListFragment
                // Only a different competency id causes work. Id -1 clears the selection, and any
                // other id empties the note list before the new competency is stored.
                if (target.viewModel.selectedCompetency.value?.competencyId != value.competencyId) {
                    if (value.competencyId == -1) {
                        target.viewModel.selectedCompetency.value = null
                    } else {
                        target.observationNotesAdapter.setItems(emptyList())
                        target.viewModel.selectedCompetency.value = value
                    }
                }
            }

            else -> {
                // A null flag leaves the progress bar as it is.
                value as Boolean? ?: return
                target as SelectCompetencyListFragment
                target.binding.progressBar.root.visibility = if (value) View.VISIBLE else View.GONE
            }
        }
    }
}
