/*
 * Zero-argument supplier whose result depends on index. Index 0 reads goal preferences from a
 * CreateUpdateGoalFragment, and any other index returns the clipboard service of an
 * LxpPathwayDetailFragment's activity. The index must match the fragment's type.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FirstGoalOrClipboardSupplier : Function0<Any?> {
    val index: Int
    val fragment: Fragment
    constructor(fragment: Fragment, index: Int) {
        this.index = index
        this.fragment = fragment
    }
    override operator fun invoke(): Any? {
        // A mismatched pair, such as index 0 with an LxpPathwayDetailFragment, throws
        // ClassCastException.
        when (this.index) {
            0 -> {
                // The first of the portal's goal preferences (the form's goalPreferences); null before they load.
                return (this.fragment as CreateUpdateGoalFragment).goalPreferences
            }
            else -> {
                val lxpPathwayDetailFragment = this.fragment as LxpPathwayDetailFragment
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                val systemService = lxpPathwayDetailFragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                return systemService as ClipboardManager
            }
        }
    }
}
