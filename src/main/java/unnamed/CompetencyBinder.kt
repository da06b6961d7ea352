/*
 * Binds one Competency to a ChecklistViewHolder. It sets the title, applies the card color and
 * radio tint from the fragment's filterLazy and dialogLazy values, and sets the checked and
 * selected state from whether the competency is linked to an observation note.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment

class CompetencyBinder(private val fragment: ObservationNoteListFilterBottomSheetFragment) :
    ViewModelBinder<ChecklistViewHolder, Competency, String> {
    override fun bind(
        binder: ChecklistViewHolder,
        model: Competency,
        viewState: MutableLiveData<String>?,
        connectivityLiveData: NetworkConnectivityLiveData?
    ) {
        binder.apply {
            setTitle(model.title)

            val color = fragment.filterLazy.value
            uiCardBackground.setCardBackgroundColor(color)

            val tintColor = fragment.dialogLazy.value
            uiRadioButton.buttonTintList = tintColor

            // Both branches set all three flags, so a recycled holder keeps no state from its
            // previous item.
            if(model.isCompetencyLinkedToObservationNote){
                uiCardBackground.isChecked=true
                uiRadioButton.isChecked=true
                uiRadioButton.isSelected = true
            } else {
                uiCardBackground.isChecked=false
                uiRadioButton.isChecked=false
                uiRadioButton.isSelected = false
            }
        }
    }

}
