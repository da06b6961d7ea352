/*
 * Animates the loader to pageIndex; the cast throws ClassCastException unless the
 * CarouselItemState is also a DatabaseWriter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RetryLoadCoroutine(private val pageIndex: Int, private val loader: CarouselItemState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (loader as DatabaseWriter).animateToPage(pageIndex, AnimationSpecs.create(7, null))
    }
}
