/*
 * Computes checked states for observation checklist checkboxes from method keys and ratings,
 * logging each evaluation through Timber.
 */
package unnamed

import timber.log.Timber

import android.widget.CheckBox
import android.widget.CompoundButton
import com.zalnovik.learning.models.observationChecklist.CompetencyItem
import com.zalnovik.learning.models.observationChecklist.Observation

object ObservationCheckBoxBinder {

    @JvmStatic
    fun isObservationMethodChecked(
        checkBox: CheckBox,
        defaultMethodItem: CompetencyItem.ObservationMethod,
        currentMethodItem: CompetencyItem.ObservationMethod,
        selectedIndex: Int
    ): Boolean {
        Timber.v("OBSERVATION_TAG METHOD data to UI")
        // A selectedIndex of -1 means nothing is checked, 0 falls back to the default method's
        // key, and any other value is compared directly as a key; for example, selectedIndex 3
        // checks only the method whose key is 3.
        return when (selectedIndex) {
            -1 -> {
                false
            }
            0 -> {
                currentMethodItem.key == defaultMethodItem.key
            }
            else -> {
                currentMethodItem.key == selectedIndex
            }
        }
    }


    @JvmStatic
    fun isRatingChecked(
        checkBox: CompoundButton,
        currentRatingItem: Observation.Rating,
        expectedRating: Int?
    ): Boolean {
        Timber.v("OBSERVATION_TAG RATING data to UI")
        // A null expected rating leaves every rating unchecked.
        return if (expectedRating == null) {
            false
        } else {
            currentRatingItem.rating == expectedRating
        }
    }



    enum class FieldState {
        ENABLED, DISABLED, VALIDATED
    }

}
