package unnamed

import com.zalnovik.learning.models.observationChecklist.Competency
import com.zalnovik.learning.observationChecklist.observationNotes.ObservationNoteListFilterBottomSheetFragment

class CompetencyBinder(private val fragment: ObservationNoteListFilterBottomSheetFragment) :
    ViewModelBinder<CompetencyViewHolder, Competency, String> {
    override fun bind(
        binder: CompetencyViewHolder,
        model: Competency,
        viewState: e42<String>?,
        connectivityLiveData: NetworkConnectivityLiveData?
    ) {
        binder.apply {
            setTitle(model.title)

            // Card colour and radio tint come from the fragment on every bind, so all items share
            // them.
            val color = fragment.filterLazy.value
            cardView.setCardBackgroundColor(color)

            val tintColor = fragment.dialogLazy.value
            radioButton.buttonTintList = tintColor

            // A competency linked to a note shows as selected on both the card and the radio
            // button.
            if(model.isCompetencyLinkedToObservationNote){
                cardView.isChecked=true
                radioButton.isChecked=true
                radioButton.isSelected = true
            }
        }
    }

}
