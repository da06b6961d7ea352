/*
 * Builds the navigation arguments for moving from the check-in detail screen to its more-options
 * screen, making a new Bundle on every read of arguments. The three plain fields are stored under
 * their own names. localization is stored as a Parcelable or a Serializable, depending on which
 * interface its declared class implements.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.checkIns.CheckInsLocalization
import java.io.Serializable

data class CheckInDetailToMoreOptionsAction(
    val isDeleteAllowed: Boolean,
    val isArchived: Boolean,
    val conversationId: String,
    val localization: CheckInsLocalization?
) : NavDirections {

    override val actionId: Int = R.id.action_checkInDetailFragment_to_checkInDetailMoreOptions

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isDeleteAllowed", this.isDeleteAllowed)
            result.putBoolean("isArchived", this.isArchived)
            result.putString("conversationId", this.conversationId)
            // The check looks at the declared class, not the instance, so a null localization
            // still takes the chosen branch and null is stored under the key.
            if (Parcelable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
                result.putParcelable("localization", this.localization as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckInsLocalization::class.java)) {
                result.putSerializable("localization", this.localization as? Serializable)
            } else {
                // This is reached only if the class implements neither interface, and then every
                // read of arguments throws.
                throw UnsupportedOperationException(CheckInsLocalization::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionCheckInDetailFragmentToCheckInDetailMoreOptions(isDeleteAllowed=$isDeleteAllowed, isArchived=$isArchived, conversationId=$conversationId, localization=$localization)"
}
