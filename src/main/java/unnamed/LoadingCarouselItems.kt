/*
 * Fills a lazy row with fixed-size shimmering boxes that stand in for feed cards until the real
 * carousel items replace them.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shimmering placeholders of the size of a feed card while a carousel loads.
 */
class LoadingCarouselItems : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Three placeholders are drawn. Each box is 242 by 334 dp with 8 dp of padding outside it,
        // so it takes 258 by 350 dp.
        scope.items(3) {
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .width(242.dp)
                    .height(334.dp)
                    .shimmerEffect(cornerRadius = 16f)
            )
        }
    }
}
