/*
 * Navigation directions to the lxpReport destination that carry a card id. The comment id is
 * always empty and the isCommentReport flag is always false, so only cardId varies between
 * instances, and equality, hashing and toString follow that.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zalnovik.learning.R

class LxpReportArgs(
    val cardId: String = ""
) : NavDirections {
    val commentID: String = ""
    override val actionId: Int = R.id.lxpReport

    /**
     * A new Bundle is built on each read, holding the three arguments under fixed keys.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            
            result.putString("commentID", this.commentID)
            result.putString("cardId", this.cardId)
            result.putBoolean("isCommentReport", false)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LxpReportArgs) return false
        if (commentID != other.commentID) return false
        if (cardId != other.cardId) return false
        return true
    }

    /**
     * Combines the two string hashes with a multiplier of 31, plus the hash of the constant flag.
     */
    override fun hashCode(): Int {
        var result = commentID.hashCode()
        result = result * 31 + cardId.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "LxpReport(commentID=$commentID, cardId=$cardId, isCommentReport=false)"
}
