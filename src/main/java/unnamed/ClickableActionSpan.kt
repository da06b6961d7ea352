/*
 * A tap on the span calls the action's startClickListener, passing the action itself.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class ClickableActionSpan(private val action: TwoImageSpan) : ClickableSpan() {

    override fun onClick(view: View) {
        action.startClickListener.invoke(action)
    }
}
