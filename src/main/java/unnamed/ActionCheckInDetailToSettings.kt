/*
 * Represents a navigation request for the action id
 * R.id.action_checkInDetailFragment_to_checkInsSettingsFragment, carrying an optional
 * conversationId. Each read of arguments builds a new Bundle that holds conversationId under the
 * key "conversationId", null included. Equality, hash and text form depend on conversationId
 * alone.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class ActionCheckInDetailToSettings(
    public val conversationId: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_checkInDetailFragment_to_checkInsSettingsFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("conversationId", this.conversationId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as ActionCheckInDetailToSettings
        if (this.conversationId != other.conversationId) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // A null conversationId hashes to 0, which keeps hashCode consistent with equals, where
        // two nulls compare equal.
        var result = this.conversationId?.hashCode() ?: 0
        return result
    }

    public override fun toString(): String = buildString {
        append("ActionCheckInDetailFragmentToCheckInsSettingsFragment")
        append("(")
        append("conversationId=")
        append(this@ActionCheckInDetailToSettings.conversationId)
        append(")")
    }
}
