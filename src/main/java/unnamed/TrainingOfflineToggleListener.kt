/*
 * Mirrors a switch onto its card's checked state and onto the stored offline information of a
 * training, marking that information for deletion while the switch is checked.
 */
package unnamed

import android.widget.CompoundButton
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.google.android.material.card.MaterialCardView

class TrainingOfflineToggleListener(
    private val card: MaterialCardView,
    private val listFragment: TrainingViewHolder,
    private val training: LearningObject
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        card.isChecked = isChecked
        // If the app component or the repository is missing, only the card changes. On this path
        // the training is cast to Training, so any other LearningObject throws.
        LearningApp.component?.trainingOfflineInformationRepository?.get()?.let { repository ->
            val key = (training as Training).key
            // Only stored offline information can be marked for deletion
            repository.get(key)?.let { information ->
                information.isMarkedForDeletion = isChecked
                repository.put(information)
            }
        }
    }

}
