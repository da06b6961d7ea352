/*
 * Holds the views of the align-goal option bottom sheet, all passed in by the caller: a close
 * button, left and right guidelines, the edit and remove alignment texts, and a top view, under a
 * ConstraintLayout root.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

/** Binding of fragment_align_goal_option_bottom_sheet.xml (AlignGoalOptionBottomSheetDialogFragment looks its views up). */
class AlignGoalOptionBottomSheetBinding(
    private val rootView: ConstraintLayout,
    val buttonClose: AppCompatImageView,
    val guidelineLeft: Guideline,
    val guidelineRight: Guideline,
    val textViewEditAlignment: AppCompatTextView,
    val textViewRemoveAlignment: AppCompatTextView,
    val topView: View,
) : ViewBinding {
    /**
     * Returns the root as a ConstraintLayout rather than the View that ViewBinding declares.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
