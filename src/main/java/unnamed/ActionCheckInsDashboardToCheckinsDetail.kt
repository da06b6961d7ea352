/*
 * Represents a navigation request for the action id
 * R.id.action_checkInsDashboardFragment_to_graph_checkins_detail, carrying a required
 * conversationId. Each read of arguments builds a new Bundle that holds that id under the key
 * "conversationId". Equality, hash and text form depend on conversationId alone.
 */
package unnamed

import androidx.navigation.NavDirections

import android.os.Bundle
import com.zalnovik.learning.R

class ActionCheckInsDashboardToCheckinsDetail(
    public val conversationId: String,
) : NavDirections {
    public override val actionId: Int = R.id.action_checkInsDashboardFragment_to_graph_checkins_detail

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
        other as ActionCheckInsDashboardToCheckinsDetail
        if (this.conversationId != other.conversationId) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // conversationId cannot be null, so its hash is used directly. Two ids with the same text
        // give equal hashes and compare equal.
        var result = this.conversationId.hashCode()
        return result
    }

    public override fun toString(): String = buildString {
        append("ActionCheckInsDashboardFragmentToGraphCheckinsDetail")
        append("(")
        append("conversationId=")
        append(this@ActionCheckInsDashboardToCheckinsDetail.conversationId)
        append(")")
    }
}
