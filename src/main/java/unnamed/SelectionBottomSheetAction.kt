/*
 * Describes a navigation action from the goal form to the bottom-sheet selection destination. Each
 * read of arguments builds a new bundle holding the five caller-supplied values plus four fixed
 * ones. equals, hashCode and toString treat the fixed values as constants, so those values never
 * tell two instances apart.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SelectionModel
import java.io.Serializable
import java.util.Arrays

class SelectionBottomSheetAction(
    val selectionModel: SelectionModel,
    val themeColor: Int,
    val title: String,
    val selectedItems: Array<String>?,
    val isSingleMode: Boolean
) : NavDirections {
    override val actionId: Int = R.id.actionCreateUpdateGoalFragmentToBottomSheetSelectionFragment

    override val arguments: Bundle
        get() {
            var result = Bundle()
            // Parcelable is checked first, so a model implementing both interfaces is stored as a
            // parcelable. If the model implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(SelectionModel::class.java)) {
                result.putParcelable("selectionModel", selectionModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectionModel::class.java)) {
                result.putSerializable("selectionModel", selectionModel as Serializable)
            } else {
                throw UnsupportedOperationException(SelectionModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null selectedItems is stored as a null entry under its key rather than left out.
            result.putStringArray("selectedItems", selectedItems)
            result.putInt("themeColor", themeColor)
            result.putString("title", title)
            result.putBoolean("isSingleMode", isSingleMode)
            // These four arguments are constant for this action: both buttons are shown,
            // additionalInfo is 0 and customRequestKey is empty.
            result.putBoolean("shouldHideClearButton", false)
            result.putBoolean("shouldHideSelectAllButton", false)
            result.putInt("additionalInfo", 0)
            result.putString("customRequestKey", "")
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is SelectionBottomSheetAction)) {
            return false
        }
        if (this.selectionModel != other.selectionModel) {
            return false
        }
        if (this.themeColor != other.themeColor) {
            return false
        }
        if (this.title != other.title) {
            return false
        }
        if (this.selectedItems != other.selectedItems) {
            return false
        }
        if (this.isSingleMode != other.isSingleMode) {
            return false
        }
        if ("" != "") {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.selectionModel.hashCode()
        result = 31 * result + this.themeColor
        result = 31 * result + this.title.hashCode()
        // Array contents are hashed element by element, and a null array adds 0. For example, with
        // a running value r, a null array leaves 31*r.
        result = 31 * result + (this.selectedItems?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + this.isSingleMode.hashCode()
        // The fixed arguments are folded in as constants, so they shift the hash value but never
        // separate two instances.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + 0
        result = 31 * result + "".hashCode()
        return result
    }

    /**
     * The label names the navigation action rather than this class, and the fixed arguments appear
     * with their constant values.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionCreateUpdateGoalFragmentToBottomSheetSelectionFragment(")
        sb.append("selectionModel=" + this.selectionModel)
        sb.append(", " + "themeColor=" + this.themeColor)
        sb.append(", " + "title=" + this.title)
        // Arrays.toString prints null for a missing array and prints the elements in brackets
        // otherwise.
        sb.append(", " + "selectedItems=" + Arrays.toString(this.selectedItems))
        sb.append(", " + "isSingleMode=" + this.isSingleMode)
        sb.append(", " + "shouldHideClearButton=" + false)
        sb.append(", " + "shouldHideSelectAllButton=" + false)
        sb.append(", " + "additionalInfo=" + 0)
        sb.append(", " + "customRequestKey=" + "")
        sb.append(")")
        return sb.toString()
    }
}
