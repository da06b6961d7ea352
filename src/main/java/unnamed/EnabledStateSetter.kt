/*
 * Sets a view's enabled and clickable flags together from one captured boolean.
 */
package unnamed

import android.view.View

class EnabledStateSetter(val enabled: Boolean) : (View) -> Unit {

    override fun invoke(v: View) {
        v.isEnabled = enabled
        v.isClickable = enabled
    }
}
