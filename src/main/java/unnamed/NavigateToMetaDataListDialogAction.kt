/*
 * Navigation action to the meta-data list dialog destination. It passes requestType and title as
 * string arguments in a Bundle.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.R

data class NavigateToMetaDataListDialogAction(
        val requestType: String,
        val title: String
) : W72 {
    val actionId: Int = R.id.navigateToMetaDataListDialogFragment

    override fun a(): Int = actionId

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("requestType", this.requestType)
        result.putString("title", this.title)
        return result
    }

    /**
     * The text names the destination fragment, not this action class.
     */
    override fun toString(): String =
        "NavigateToMetaDataListDialogFragment(requestType=$requestType, title=$title)"
}
