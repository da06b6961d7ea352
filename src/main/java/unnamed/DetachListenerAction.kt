/*
 * Undoes a compose view's registration by removing the attach-state listener from the view and the
 * disposer from its pooling-container tag's listener list.
 */
package unnamed

import androidx.compose.ui.platform.AbstractComposeView

class DetachListenerAction(private val view: AbstractComposeView, private val attachListener: ComposeViewDetachListener, private val listener: ComposeViewDisposer) : () -> Unit {
    override fun invoke() {
        view.removeOnAttachStateChangeListener(attachListener)
        val tag = view.poolingContainerTag
        tag.listeners.remove(listener)
    }
}
