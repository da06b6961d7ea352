/*
 * Maps its argument by a fixed kind: kind 0 passes a focus target node to FocusTargetUtils, and
 * any other kind returns the argument as an Activity. The two shared instances cover both cases.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.ui.focus.FocusTargetNode

class ActivityResolver private constructor(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                FocusTargetUtils.handleFocusTarget(p1 as androidx.compose.ui.focus.FocusTargetNode)
            }
            else -> {
                (p1 as Context) as? Activity
            }
        }
    }

    companion object {
        val FOCUS_TARGET = ActivityResolver(0)
        val ACTIVITY = ActivityResolver(1)
    }
}
