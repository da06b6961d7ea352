/*
 * Bundles a stream of load results with a receiver for UI events, a receiver for viewport hints
 * and a supplier of the cached refresh result. The companion's empty() builds a holder whose flow
 * emits one loaded state with no items. Its receivers ignore every call. Its cached event is a
 * single empty page at offset 0, with both keys set to 0 and idle load states.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PagingHolder<T : Any>(
    val flow: Flow<LoadResult<T>>,
    val uiReceiver: UiReceiver,
    val hintReceiver: ResultCallback2,
    val cachedPageEvent: () -> LoadResult.RefreshResult<T>
) {

    /**
     * Receiver that ignores all UI events.
     */
    class NoOpUiReceiver : UiReceiver {
        override fun onInserted() {}
        override fun onRemoved() {}
    }

    /**
     * Receiver that ignores all viewport hints.
     */
    class NoOpHintReceiver : ResultCallback2 {
        override fun onResult(viewportHint: ViewportHint) {
            // Do nothing.
        }
    }

    companion object {
        /**
         * The no-op receivers are single shared instances, and Java callers see them as static
         * fields.
         */
        @JvmField
        val noOpUiReceiver = NoOpUiReceiver()

        @JvmField
        val noOpHintReceiver = NoOpHintReceiver()

        /**
         * Creates a holder without any pages that ignores UI events and viewport hints.
         */
        @JvmStatic
        fun empty(): PagingHolder<Any> {
            // The cached-event lambda builds a new refresh result each time it is called.
            return PagingHolder(
                flow = flowOf<LoadResult<Any>>(
                    LoadResult.LoadedState(
                    emptyList()
                )
                ),
                uiReceiver = noOpUiReceiver,
                hintReceiver = noOpHintReceiver,
                cachedPageEvent = {
                   LoadResult.RefreshResult.create(
                       pages = listOf(
                           TransformablePage(
                               originalPageOffset = 0,
                               data = emptyList()
                           )
                       ),
                       prependKey = 0,
                       appendKey = 0,
                       combinedLoadStates = LoadStates.IDLE,
                       sourceLoadStates = null
                   )
                }
            )
        }
    }
}
