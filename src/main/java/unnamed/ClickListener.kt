/*
 * Handles a click on one of two bottom sheets, chosen by kind: kind 0 posts a removal result and
 * goes back, any other kind switches a filter fragment to mode 1 and refilters by its option
 * subtext.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.goals.AlignGoalOptionBottomSheetDialogFragment
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ClickListener(private val target: BottomSheetDialogFragment, private val kind: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    // Any kind other than 0 needs target to be a GoalMoreFilterFragment with a non-null binding,
    // or the cast or !! throws.
    when (kind) {
      0 -> { FragmentResultHelper.setFragmentResult(Bundle.EMPTY, (target as AlignGoalOptionBottomSheetDialogFragment), "REMOVE_OPTION_SELECTED"); NavLookup.controllerOf(target as AlignGoalOptionBottomSheetDialogFragment).navigateBack() }
      else -> { (target as GoalMoreFilterFragment).filterMode = 1; val binding = (target as GoalMoreFilterFragment).binding!!; val text: CharSequence = binding.optionSubtext.text; (target as GoalMoreFilterFragment).updateFilter(text) }
    }
  }
}
