/*
 * Handles a click in one of two ways, chosen by type. Type 0 forwards the click to the clickable
 * view of an AlignGoalListAdapter.AlignGoalViewHolder. Any other type treats data as a
 * GoalMoreFilterFragment and sends its filter choices back as a fragment result. It then closes
 * that fragment.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.zalnovik.learning.goals.GoalMoreFilterFragment
import com.zalnovik.learning.models.goals.GoalMoreFilterSelectedBean

class GoalCardOrFilterSaveClickListener<T : Any>(val data: T, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // The type must match the runtime class of data; a mismatch throws ClassCastException at
        // the cast.
        when (type) {
            0 -> {
                (data as AlignGoalListAdapter.AlignGoalViewHolder).clickableView.performClick()
            }
            else -> {
                data as GoalMoreFilterFragment
                // An invalid filter makes the click do nothing, and the fragment stays open.
                if (data.isFilterValid()) {
                    val item = data.selectedIndex
                    // Throws if the fragment's binding is null, for example after its view is
                    // destroyed.
                    val goalMoreFilterBinding = data.binding!!
                    val goalMoreFilterSelectedBean = GoalMoreFilterSelectedBean(
                        item,
                        goalMoreFilterBinding.optionSubtext.text.toString(),
                        goalMoreFilterBinding.subtitleText.text.toString(),
                        goalMoreFilterBinding.checkBox.isChecked,
                        goalMoreFilterBinding.optionCheckBox.isChecked,
                        data.isOptionEnabled(),
                        data.selectedValue(),
                        requestCode = data.args().requestCode
                    )
                    // The result is keyed by the fragment's requestCode and carried under
                    // "filterList". With no activity, nothing is sent, but the fragment still
                    // closes.
                    data.activity?.let {
                        it.supportFragmentManager?.setFragmentResult(
                            data.args().requestCode,
                            Bundle().apply { putParcelable("filterList", goalMoreFilterSelectedBean) }
                        )
                    }

                    data.close()
                }
            }
        }
    }
}
