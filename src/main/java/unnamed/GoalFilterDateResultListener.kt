/*
 * Copies a picked date string into one of the goal filter fragment's two text fields, picked by
 * pickerMode. It then refreshes the display and save state and resets the mode.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.goals.GoalMoreFilterFragment

class GoalFilterDateResultListener(private val fragment: GoalMoreFilterFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // A result without the key is ignored, and pickerMode is left unchanged.
        if (result.containsKey("selectedDate")) {
            val selectedDate = result.getString("selectedDate")
            // The picker mode tells which date field receives the selection
            when (fragment.pickerMode) {
                1 -> {
                    fragment.binding!!.optionSubtext.text = selectedDate
                }
                2 -> {
                    fragment.binding!!.subtitleText.text = selectedDate
                }
            }
            fragment.updateDisplay()
            fragment.updateSaveState()
            // After the reset to 0, a later result fills no field until a mode is set again.
            fragment.pickerMode = 0
        }
    }
}
