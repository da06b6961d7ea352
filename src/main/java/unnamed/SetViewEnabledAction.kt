/*
 * Callback that sets a view's enabled and clickable states together to one fixed value.
 */
package unnamed

import android.view.View

class SetViewEnabledAction(
    private val enabled: Boolean
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        view.setEnabled(enabled)
        view.setClickable(enabled)
    }
}
