/*
 * Renders pager page n by calling the composable stored under the nth key of pageContents, in
 * insertion order.
 */
package unnamed

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer

class PagerPageRenderer(
    carouselItemState: CarouselItemState,
    private val pageContents: LinkedHashMap<String, (Composer, Int) -> Unit>
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // elementAt throws IndexOutOfBoundsException when page is not below the map's size.
        val composable = pageContents[pageContents.keys.elementAt(page)]

        composable?.invoke(composer, 0)
    }
}
