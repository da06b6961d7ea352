/*
 * Builds the navigation action that opens the bottom-sheet selection screen, carrying a selection
 * model, theme color, title, preselected items and whether to hide the clear button. The arguments
 * getter packs these into a new Bundle on every read, together with fixed values: single-selection
 * mode on, the select-all button shown, additionalInfo 0 and an empty request key. Equality,
 * hashing and the string form cover the five constructor values and repeat the fixed ones as
 * constants, so two actions can differ only through what the constructor received.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel
import java.io.Serializable

class ActionToBottomSheetSelection(
    val selectionModel: SelectionModel,
    val themeColor: Int,
    val title: String,
    val selectedItems: Array<String>?,
    val shouldHideClearButton: Boolean
) : NavDirections {
    override val actionId: Int = R.id.actionCreateUpdateTaskTargetFragmentToBottomSheetSelectionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made against the declared class, not the instance, so the storage
            // method is the same for every call. If SelectionModel is neither Parcelable nor
            // Serializable, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SelectionModel::class.java)) {
                result.putParcelable("selectionModel", this.selectionModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SelectionModel::class.java)) {
                    throw UnsupportedOperationException(SelectionModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("selectionModel", this.selectionModel as Serializable)
            }
            // A null selectedItems is still stored, as a null entry under this key.
            result.putStringArray("selectedItems", this.selectedItems)
            result.putInt("themeColor", this.themeColor)
            result.putString("title", this.title)
            // These four entries are constants of this action, and callers cannot change them.
            result.putBoolean("isSingleMode", true)
            result.putBoolean("shouldHideClearButton", this.shouldHideClearButton)
            result.putBoolean("shouldHideSelectAllButton", false)
            result.putInt("additionalInfo", 0)
            result.putString("customRequestKey", "")
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToBottomSheetSelection) {
            return false
        }
        val xc = other
        if (this.selectionModel != xc.selectionModel) {
            return false
        }
        if (this.themeColor != xc.themeColor) {
            return false
        }
        if (this.title != xc.title) {
            return false
        }
        if (this.selectedItems != xc.selectedItems) {
            return false
        }
        if (this.shouldHideClearButton != xc.shouldHideClearButton) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Every one of the nine bundle values adds a term, each multiplied in with 31 in
        // declaration order. The four fixed arguments contribute constant hashes.
        var result: Int = this.selectionModel.hashCode()
        result = result * 31 + this.themeColor.hashCode()
        result = result * 31 + this.title.hashCode()
        // Hashes the array's contents, so two arrays holding the same strings in the same order
        // give the same term. A null array gives 0.
        result = result * 31 + (this.selectedItems?.contentHashCode() ?: 0)
        result = result * 31 + true.hashCode()
        result = result * 31 + this.shouldHideClearButton.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + 0
        return result * 31 + "".hashCode()
    }

    override fun toString(): String {
        // Renders the array's elements, and gives "null" when selectedItems is null.
        val contentToString = this.selectedItems.contentToString()
        return StringBuilder("ActionCreateUpdateTaskTargetFragmentToBottomSheetSelectionFragment(selectionModel=").append(this.selectionModel).append(
            ", themeColor=").append(this.themeColor).append(", title=").append(this.title).append(
            ", selectedItems=").append(contentToString).append(
            ", isSingleMode=true, shouldHideClearButton=").append(this.shouldHideClearButton).append(
            ", shouldHideSelectAllButton=false, additionalInfo=0, customRequestKey=)").toString()
    }
}
