/*
 * Navigates the owner's NavController to the showSelection destination, packing all eight
 * arguments into a bundle under keys that match the parameter names, and passes no navigation
 * options.
 */
package unnamed

import androidx.core.os.bundleOf
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel

class SelectionDialogLauncher(private val owner: NavHolder) :
    Function8<SelectionModel, Array<String>, Int, String, Boolean, Boolean, Boolean, Int, Unit> {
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
        // bundleOf accepts selectionModel only if SelectionModel is Parcelable or Serializable;
        // otherwise it throws IllegalArgumentException at runtime.
        owner.navController.navigate(
            R.id.showSelection,
            bundleOf(
                "selectionModel" to selectionModel,
                "selectedItems" to selectedItems,
                "themeColor" to themeColor,
                "title" to title,
                "isSingleMode" to isSingleMode,
                "shouldHideClearButton" to shouldHideClearButton,
                "shouldHideSelectAllButton" to shouldHideSelectAllButton,
                "additionalInfo" to additionalInfo
            ),
            null
        )
    }
}
