/*
 * Runs ScrollSyncBlock in a child coroutine scope only when the host has sync enabled and an event
 * handler, suspending until it completes.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal class ScrollSyncCoroutine(private val host: CallbackHost2) {
    suspend operator fun invoke(fetcher: SuspendFetcher, offset: PackedOffset) {
        if (host.syncEnabled) {
            val eventHandler = host.eventHandler
            if (eventHandler != null) {
                coroutineScope(ScrollSyncBlock(fetcher, offset, eventHandler, host))
            }
        }
    }
}
