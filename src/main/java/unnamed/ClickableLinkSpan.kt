/*
 * Routes span clicks to the host's end click listener and passes the host itself.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val host: TwoImageSpan) : ClickableSpan() {
    override fun onClick(widget: View) {
        host.endClickListener.invoke(host)
    }
}
