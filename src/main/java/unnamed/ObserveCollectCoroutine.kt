/*
 * Runs collectInner inside awaitEvents, with isLoading as the callback for each event.
 */
package unnamed

suspend fun PointerScope.observeCollect(isLoading:(Boolean) -> Unit) = awaitEvents {
    collectInner(isLoading)
}
