/*
 * Coroutine block that, when run, scrolls the owner's scroll state to the stored item index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedFetchCoroutine(
    val owner: ScrollSemanticsNode,
    val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.scrollState.scrollToItem(index)
    }
}
