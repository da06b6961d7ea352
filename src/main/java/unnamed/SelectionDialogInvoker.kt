/*
 * Acts as a function object that opens the selection screen. Calling it packs the selection model,
 * the current picks, the colour, the title, the three display flags and the extra integer into a
 * bundle under fixed string keys. It then navigates through the host's nav controller to the
 * showSelection destination.
 */
package unnamed

import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionDialogInvoker(private val host: SelectionNavigationHelper) :
    (SelectionModel, Array<String>, Int, String, Boolean, Boolean, Boolean, Int) -> Unit {
    override fun invoke(
        selectionModel: SelectionModel,
        selectedItems: Array<String>,
        themeColor: Int,
        title: String,
        isSingleMode: Boolean,
        shouldHideClearButton: Boolean,
        shouldHideSelectAllButton: Boolean,
        additionalInfo: Int
    ) {
        // Arguments are read back by key, so the receiving destination must use exactly these key
        // strings. The trailing null passes no navigation options.
        host.navController.navigate(
            R.id.showSelection,
            bundleOf(
                "selectionModel" to selectionModel,
                "selectedItems" to selectedItems,
                "themeColor" to themeColor,
                "title" to title,
                "isSingleMode" to isSingleMode,
                "shouldHideClearButton" to shouldHideClearButton,
                "shouldHideSelectAllButton" to shouldHideSelectAllButton,
                "additionalInfo" to additionalInfo,
            ),
            null
        )
    }
}
