/*
 * Counts the users of a shared insets state on a view and, for the first one only, installs its
 * insets listener, attach listener and callback, returning a disposable tied to that state and
 * view.
 */
package unnamed

import android.view.View
import kotlin.jvm.functions.Function1

class ViewAttachLambda(
    private val state: ViewCompositionHelper,
    private val view: View
) : Function1<DialogEvent, WindowInsetsDisposable> {
    override fun invoke(event: DialogEvent) : WindowInsetsDisposable {

        // the listener is registered only for the first accessor
        if (state.accessCount == 0) {
            view.apply {
                InsetsViewHelper.impl.setInsetsListener(this, state.insetsListener)
                // Insets are requested right away only when the view is already attached.
                if (isAttachedToWindow) {
                    requestApplyInsets()
                }
                addOnAttachStateChangeListener(state.insetsListener)
                InsetsViewHelper.setInsetsCallback(view, state.insetsListener)
            }
        }
        state.accessCount++
        return WindowInsetsDisposable(state, view)
    }
}
