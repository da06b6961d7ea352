/*
 * Attaches composable content to an AbstractComposeView host. It reuses the host's
 * AndroidComposeView child and the WrappedComposition cached in that view's tag, or creates them
 * when absent. Only the call that wins the compareAndSet on SnapshotApplyState.started starts a
 * main-dispatcher loop, which runs SnapshotGlobals.sendApplyNotifications each time a registered
 * global write observer signals.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.R
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.WrappedComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object ComposeHostUtils {
    val defaultLayoutParams =
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    fun getOrCreateComposition(
        host: AbstractComposeView,
        parent: CompositionParent,
        content: ComposableContent
    ): WrappedComposition {
        // One-time start of the loop that forwards global snapshot writes.
        if (SnapshotApplyState.started.compareAndSet(false, true)) {
            // With a capacity of 1 and trySend, bursts of writes coalesce: while one signal is
            // pending, further sends fail and are dropped, so a single apply pass covers them.
            val channel = Channel<Unit>(1)
            CoroutineScope(UiDispatchers.main.value).launch {
                for (signal in channel) {
                    SnapshotGlobals.sendApplyNotifications()
                }
            }
            val observer: (Any) -> Unit = { channel.trySend(Unit) }
            synchronized(SnapshotGlobals.lock) {
                SnapshotGlobals.globalWriteObservers = SnapshotGlobals.globalWriteObservers + observer
            }
            SnapshotGlobals.advanceGlobalSnapshot()
        }
        // With no children, removeAllViews runs and a new view is created and added. If the first
        // child is not an AndroidComposeView, the cast yields null and a new view is added as
        // well.
        val composeView = if (host.childCount > 0) {
            host.getChildAt(0) as? AndroidComposeView
        } else {
            host.removeAllViews(); null
        } ?: AndroidComposeView(host.context, parent.effectCoroutineContext).also {
            host.addView(it.view, defaultLayoutParams)
        }
        val hs = RegisterTokenContinuation(composeView.root)
        val t = WrappedCompositionHolder(parent, hs)
        // The tag caches the composition so later calls reuse it. Only a newly created
        // WrappedComposition takes the holder t built above.
        val wrapped = composeView.view.getTag(R.id.wrapped_composition_tag) as? WrappedComposition
            ?: WrappedComposition(composeView, t).also {
                composeView.view.setTag(R.id.wrapped_composition_tag, it)
            }
        wrapped.j(content)
        // Keep the view's coroutine context in sync with the parent's.
        if (composeView.coroutineContext != parent.effectCoroutineContext) {
            composeView.coroutineContext = parent.effectCoroutineContext
        }
        return wrapped
    }
}
