/*
 * Handles a single-item selection result by switching the selected tab. If the chosen title equals
 * topicsLoader's value, tab 1 is selected; otherwise tab 0 is selected.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionResultHandler(private val viewModel: ManageTopicsFragment): ((String, Bundle) -> Unit) {
    override fun invoke(p1: String, result: Bundle) {
        // From TIRAMISU on, the typed BundleCompat lookup is used; older versions use the
        // deprecated untyped getParcelable.
        val selectedTopic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            androidx.core.os.BundleCompat.getParcelable(result, "SINGLE_SELECTED_ITEM", SelectionModel.Item::class.java)
        } else {
            @Suppress("DEPRECATION")
            result.getParcelable<SelectionModel.Item>("SINGLE_SELECTED_ITEM")
        }
        // A missing item gives a null title. That matches only if topicsLoader's value is also
        // null, selecting tab 1; otherwise tab 0 is selected.
        if (selectedTopic?.title == viewModel.topicsLoader.value) {
            viewModel.viewModel.selectedTabIndex.value = 1
        } else {
            viewModel.viewModel.selectedTabIndex.value = 0
        }
    }
}
