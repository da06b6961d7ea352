/*
 * Produces a callback that disposes an AbstractComposeView's composition through its view-tree
 * lifecycle. An attached view gets the disposeOnLifecycleDestroyed result at once. A view that is
 * not yet attached gets a wrapper whose target is swapped when the view first attaches.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Decides how the composition of an [AbstractComposeView] gets disposed.
 */
interface ComposeDisposerFactory {

    /**
     * Returns the disposer for the composition of [view].
     */
    fun disposerFor(view: AbstractComposeView): () -> Unit

    object DefaultDisposerFactory : ComposeDisposerFactory {
        override fun disposerFor(view: AbstractComposeView): () -> Unit {
            if (view.isAttachedToWindow) {
                val lifecycleOwner = view.findViewTreeLifecycleOwner()
                    ?: raiseError("View tree for $view has no ViewTreeLifecycleOwner")
                return disposeOnLifecycleDestroyed(view, lifecycleOwner.lifecycle)
            }

            // Not attached yet: the lifecycle owner is looked up once the view gets attached
            var disposer: () -> Unit
            val attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val lifecycleOwner = view.findViewTreeLifecycleOwner()
                        ?: raiseError("View tree for $view has no ViewTreeLifecycleOwner")
                    disposer = disposeOnLifecycleDestroyed(view, lifecycleOwner.lifecycle)
                    // Removing itself keeps a later detach and reattach from building a second
                    // lifecycle disposer.
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            }
            view.addOnAttachStateChangeListener(attachListener)
            disposer = { view.removeOnAttachStateChangeListener(attachListener) }
            // The wrapper reads disposer only when it is called, so a call before attach just
            // removes the listener, and a call after attach runs the lifecycle disposer.
            return { disposer() }
        }
    }
}
