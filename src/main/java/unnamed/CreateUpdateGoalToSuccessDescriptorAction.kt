/*
 * Navigation action from the create or update goal screen to the success descriptor screen,
 * carrying the descriptors model, a title, a theme color and two flags in a Bundle that is built
 * anew each time arguments is read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel
import java.io.Serializable

data class CreateUpdateGoalToSuccessDescriptorAction(
    val successDescriptors: SuccessDescriptorsModel,
    val title: String,
    val themeColor: Int,
    val allowEdit: Boolean,
    val isMandatory: Boolean
) : NavDirections {
    override val actionId: Int = R.id.actionCreateUpdateGoalFragmentToSuccessDescriptorFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the runtime object, and Parcelable is tried
            // first, so a model implementing both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SuccessDescriptorsModel::class.java)) {
                result.putParcelable("successDescriptors", this.successDescriptors as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SuccessDescriptorsModel::class.java)) {
                result.putSerializable("successDescriptors", this.successDescriptors as Serializable)
            } else {
                // With neither interface, reading arguments throws instead of returning a Bundle,
                // so navigating with this action fails.
                throw UnsupportedOperationException(
                    SuccessDescriptorsModel::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("title", this.title)
            result.putInt("themeColor", this.themeColor)
            result.putBoolean("allowEdit", this.allowEdit)
            result.putBoolean("isMandatory", this.isMandatory)
            return result
        }

    /**
     * Overrides the data class toString to use the action's name instead of the Kotlin class name;
     * the fields listed are the same five.
     */
    override fun toString(): String {
        return "ActionCreateUpdateGoalFragmentToSuccessDescriptorFragment(successDescriptors=$successDescriptors, " +
                "title=$title, themeColor=$themeColor, allowEdit=$allowEdit, isMandatory=$isMandatory)"
    }
}
