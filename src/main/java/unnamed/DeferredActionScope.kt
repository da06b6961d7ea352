/*
 * Extends StateHost to run content inside a coroutine scope that is assembled from lambdas bound
 * to this instance. It also exposes the optional callback as an accessibility action on the
 * receiver.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class DeferredActionScope(
    source: EventSource?,
    feedbackFactory: FeedbackFactory?,
    enabled: Boolean,
    label: String?,
    role: ElementRole?,
    action: () -> Unit
) : StateHost(source, feedbackFactory, enabled, label, role, action) {
    var callback: (() -> Unit)? = null

    override suspend fun runContent(content: ValueProvider) {
        // The supervisor is only installed while enabled and a callback is set
        val supervisor = if (enabled && callback != null) DeferredSupport(this) else null
        val coroutineAction = SyncCoroutineLambda(this, null)
        val waitingCoroutineAction = ConditionalInvokeLambda(this)
        val scopedEvent = ScopedWork(content, coroutineAction, supervisor, null, waitingCoroutineAction, null)
        // coroutineScope suspends until the work built into scopedEvent, and any children it
        // starts, have finished.
        coroutineScope(scopedEvent)
    }

    override fun attachListener(receiver: ValueSetter) {
        // The action is registered only if a callback exists when the listener is attached.
        if (callback != null) {
            receiver.setValue(
                SemanticsActionKeys.callbackAction,
                AccessibilityAction(null, {
                    // The callback is read again when the action fires, so clearing it later makes
                    // the action do nothing while still reporting it as handled.
                    callback?.invoke()
                    true
                })
            )
        }
    }
}
