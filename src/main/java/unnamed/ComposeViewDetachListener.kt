/*
 * When the compose view leaves its window, this disposes its composition, unless some ancestor is
 * tagged as a pooling container, in which case the composition is left alone.
 */
package unnamed

import android.view.View

import androidx.compose.ui.platform.AbstractComposeView

class ComposeViewDetachListener(
    private val view: AbstractComposeView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        val poolingContainerListenerHolderTagKey = PoolingContainerUtils.listenerHolderTagKey

        // Search for poolingContainer in ancestors
        val composeView = view
        // The walk starts at the view's parent and follows ViewParentOf.next. Non-View parents are
        // skipped, and a missing or non-Boolean tag counts as false.
        val isInPoolingContainer = generateSequence(
            seed = composeView.parent,
            nextFunction = ViewParentOf.next
        ).any { parent ->
            if (parent !is View) return@any false
            val value = parent.getTag(PoolingContainerUtils.isPoolingContainerTagKey)
            val isPoolingContainer = (value as? Boolean) ?: false
            isPoolingContainer
        }

        if (!isInPoolingContainer) {
            composeView.disposeComposition()
        }
    }
}
