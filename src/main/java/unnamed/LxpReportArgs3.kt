/*
 * Navigation directions to the lxpReport destination. They carry a cardId, a commentId that is
 * always empty, and an isCommentReport flag that is always false.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

class LxpReportArgs3(val cardId: String) : NavDirections {
    private val reportViewId: Int = R.id.lxpReport
    override val actionId: Int
        get() = reportViewId

    /**
     * The no-argument constructor produces directions with an empty cardId.
     */
    constructor() : this("")

    /**
     * Only commentId and cardId are compared, because the flag is the same constant in every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LxpReportArgs3) return false
        if (commentId != other.commentId) return false
        if (cardId != other.cardId) return false
        return true
    }

    /**
     * A new Bundle is built on each access. Its keys are commentID, cardId and isCommentReport,
     * which a receiving destination reads.
     */
    override val arguments: Bundle
        get() {
            val createBundleForPair = Bundle()
            createBundleForPair.putString("commentID", commentId)
            createBundleForPair.putString("cardId", cardId)
            createBundleForPair.putBoolean("isCommentReport", false)
            return createBundleForPair
        }

    /**
     * Chains commentId, cardId and the constant false with the usual multiplier of 31, so that
     * objects that are equal also get equal hashes.
     */
    override fun hashCode(): Int {
        return (((commentId.hashCode() * 31) + cardId.hashCode()) * 31) + java.lang.Boolean.hashCode(false)
    }

    override fun toString(): String {
        return "LxpReport(commentID=$commentId, cardId=$cardId, isCommentReport=false)"
    }

    val commentId: String = ""
}
