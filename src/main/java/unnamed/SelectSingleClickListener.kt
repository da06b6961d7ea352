/*
 * Opens a single-choice perspective picker from CreateUpdateGoalFragment. After the fragment's
 * network check passes, it turns the view model's perspective items into SelectionModel items of
 * id string and title. It then navigates to a SelectionDialog that preselects the current
 * perspective text. If the list is uninitialized or empty, a toast says itemName is not available,
 * and without network nothing more happens here.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SelectionModel

internal class SelectSingleClickListener(private val fragment: CreateUpdateGoalFragment,private val itemName: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.checkNetworkOrToast()) {
            // the perspective list is lateinit and may not have been loaded yet
            if (this.fragment.viewModel.isPerspectiveListInitialized()) {
                val perspectiveList = this.fragment.viewModel.perspectiveList
                // Null items count as empty and lead to the toast below.
                if (perspectiveList.items?.isNotEmpty() == true) {
                    val list = ArrayList<SelectionModel.Item>()
                    with(fragment.viewModel.perspectiveList) {
                        this?.items?.map {
                            list.add(
                                SelectionModel.Item(
                                    it.id.toString(),
                                    it.title
                                )
                            )
                        }
                    }
                    val selectionDialog = SelectionDialog.newInstance(
                        SelectionModel(list),
                        requester = this.fragment.requesterId,
                        this.fragment.getString(R.string.select_single).format(
                            this@SelectSingleClickListener.itemName
                        ),
                        if (fragment.binding!!.perspectiveText.text.toString().isBlank()) null else arrayOf(
                            fragment.binding!!.perspectiveText.text.toString()
                        ),

                        true
                    )
                    fragment.findNavController()
                        .navigate(
                            selectionDialog
                        )
                    // Returning here skips the not-available toast that follows.
                    return
                }
            }
            this.fragment.showToast(
                message = fragment.getString(R.string.item_not_available).format(this.itemName)
            )
        }
    }
}
