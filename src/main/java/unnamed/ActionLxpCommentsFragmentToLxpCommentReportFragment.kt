/*
 * Describes one navigation action from the comments screen to the comment report screen and packs
 * its values into a Bundle for the destination. Equality, hashing and the string form all use the
 * same three values: commentID, cardId and isCommentReport.
 */
package unnamed

import androidx.navigation.NavDirections
import android.os.Bundle
import com.zalnovik.learning.R

class ActionLxpCommentsFragmentToLxpCommentReportFragment(val commentID: String = "", val isCommentReport:Boolean = false) :
    NavDirections {

    /**
     * Not a constructor parameter, so every instance carries the same fixed value under the
     * "cardId" key.
     */
    val cardId: String = ""

    override val actionId: Int
        get() = R.id.action_lxpCommentsFragment_to_lxpCommentReportFragment

    override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            // A new Bundle is built on each read, so changing it does not affect later reads.
            val result = Bundle()
            result.putString("commentID", this.commentID)
            result.putString("cardId", this.cardId)
            result.putBoolean("isCommentReport", this.isCommentReport)

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLxpCommentsFragmentToLxpCommentReportFragment) return false
        if (commentID != other.commentID) return false
        if (cardId != other.cardId) return false
        if (isCommentReport != other.isCommentReport) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Each field is folded in with multiplier 31, so instances that are equal per equals()
        // give the same hash.
        result = 31 * result + (commentID.hashCode())
        result = 31 * result + (cardId.hashCode())
        result = 31 * result + (isCommentReport.hashCode())
        return result
    }

    override fun toString(): String {
        return "ActionLxpCommentsFragmentToLxpCommentReportFragment(commentID=${commentID}, cardId=$cardId, isCommentReport=$isCommentReport)"
    }
}
