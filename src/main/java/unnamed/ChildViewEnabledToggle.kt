/*
 * Sets a view's enabled and clickable flags together to one value.
 */
package unnamed

import android.view.View

class ChildViewEnabledToggle(val enabled: Boolean) : Function1<View, Unit> {
    override fun invoke(view: View) {
        view.isEnabled = enabled
        view.isClickable = enabled
    }
}
