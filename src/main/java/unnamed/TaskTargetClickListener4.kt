/*
 * Forwards a click to host.callback with the item and position captured at construction. A null
 * item throws NullPointerException when clicked.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.models.goals.GoalTaskTargetResponse

class TaskTargetClickListener(
    private val host: GoalUpdateAdapter,
    private val item: GoalTaskTargetResponse.Data?,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(widget: View?) {
        host.callback.invoke(item!!, position)
    }
}
