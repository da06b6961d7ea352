/*
 * Selection-change callback for a sheet that deletes task targets. It adds or removes the item in
 * the fragment's selectedItems, then rewrites the selected-count label. It swaps the Select All
 * and Clear buttons and enables Done only while something is selected. It reads the fragment's
 * binding and targetSetState, so it must run while the view exists and the state holds a
 * TargetSetState.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.goals.DeleteTaskTargetBottomSheetDialogFragment
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class SelectedItemsUpdater(private val fragment: DeleteTaskTargetBottomSheetDialogFragment) :
    (GoalTaskTargetResponse.Data, Boolean) -> Unit {
    override fun invoke(item: GoalTaskTargetResponse.Data, isSelected: Boolean) {
        // This is the fragment's own collection, so the count below already includes this change.
        val selectedItems = fragment.selectedItems
        if (isSelected) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }

        // The plural form is picked by the count, and the same count fills in the format argument.
        fragment.binding!!.selectedCount.text = SpanUtils.code(
            fragment.requireContext(),
            fragment.resources.getQuantityString(
                R.plurals.numberOfItems,
                selectedItems.size,
                selectedItems.size
            ),
            fragment.getString(R.string.selected)
        )

        // Update the visibility of Select All and Clear buttons
        val allItemsSelected =
            selectedItems.size == (fragment.targetSetState.value as TargetSetState).targets.size
        if (allItemsSelected) {
            ViewUtils.hide(fragment.binding!!.buttonSelectAll)
            ViewUtils.show(fragment.binding!!.buttonClear)
        } else {
            ViewUtils.hide(fragment.binding!!.buttonClear)
            ViewUtils.show(fragment.binding!!.buttonSelectAll)
        }

        // Enable or disable the Done button
        fragment.binding!!.buttonDone.isEnabled = selectedItems.isNotEmpty()
    }
}
