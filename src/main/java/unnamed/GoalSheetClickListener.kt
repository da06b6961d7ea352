/*
 * Click handler shared by two bottom-sheet dialogs and chosen by mode. Mode 0 navigates up from
 * AlignGoalOptionBottomSheetDialogFragment. Any other value sets pickerMode to 2 on
 * GoalMoreFilterFragment and applies the filter with its subtitle text.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.goals.AlignGoalOptionBottomSheetDialogFragment
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.navigation.fragment.NavHostFragment

class GoalSheetClickListener(
    private val dialog: BottomSheetDialogFragment,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Handles the click according to [mode].
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if dialog is not of the type this mode
                // expects.
                val self = dialog as AlignGoalOptionBottomSheetDialogFragment
                NavHostFragment.findNavController(self).navigateUp()
            }

            else -> {
                val self = dialog as GoalMoreFilterFragment
                self.pickerMode = 2
                // Throws if binding is null.
                val text = self.binding!!.subtitleText.text
                self.applyFilter(text)
            }
        }
    }
}
