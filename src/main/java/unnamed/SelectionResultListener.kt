/*
 * Applies a single selection returned to the meeting detail form by storing the item's id in the
 * view model and showing the item's title.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.checkIns.meetingDetail.AddEditMeetingDetailFragment
import com.zalnovik.learning.models.goals.SelectionModel
import kotlinx.coroutines.flow.update

class SelectionResultListener(private val fragment: AddEditMeetingDetailFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Android 13 and later use the typed getParcelable, and older versions use the deprecated
        // form. A missing entry yields null, and then nothing is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "SINGLE_SELECTED_ITEM",
                SelectionModel.Item::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<SelectionModel.Item>("SINGLE_SELECTED_ITEM")
        }?.let {

            fragment.viewModel.selectedIdFlow.update { _ ->
                it.id.toInt()
            }
            fragment.binding!!.selectionText.text = it.title
        }
    }
}
