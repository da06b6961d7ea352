/*
 * Writes the check box's checked state back into the shared CompetencyItemMemory whenever the
 * binding reports a change, so the stored rating value follows the user's taps.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.observationChecklist.CompetencyItemMemory
import com.zalnovik.learning.models.observationChecklist.Observation
import androidx.databinding.InverseBindingListener

class RatingCheckListener(val binding: RatingCheckBoxBinding) : InverseBindingListener {
    override fun onChange() = syncRatingValue()
    fun syncRatingValue() {
        val owner = binding
        val checked: Boolean = owner.checkBox.isChecked
        val memory: CompetencyItemMemory? = owner.memory
        val rating: Observation.Rating? = owner.ratingItem

        if (null !== memory) {
            var value: Int? = memory.ratingValue
            Timber.v("OBSERVATION_TAG RATING UI to DATA")
            value = if (checked) {
                rating!!.rating // selected
            } else {
                // Unchecking clears the value only if it still equals this item's rating; with 3
                // stored, unchecking the box for 2 keeps 3.
                if (value != null && rating!!.rating == value) null else value // clear
            }
            memory.ratingValue = value
        }
    }
}
