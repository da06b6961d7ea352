/*
 * Holds a single composable content lambda that draws a selected-filter row. The row sits on a
 * white background shaped by CornerShapes.defaultShape and is colored with the black color
 * resource.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zalnovik.learning.R
import androidx.compose.ui.graphics.Color

object ComposableLambdaHolder {
    val content: @Composable (ScrollController) -> Unit = ColoredBoxContent

    object ColoredBoxContent : @Composable (ScrollController) -> Unit {
        @Composable
        override fun invoke(scrollController: ScrollController) {
            val modifier = androidx.compose.foundation.layout.f.e(Modifier, 0)
                .background(Color.White, CornerShapes.defaultShape)
            // remember keeps one SharedEventBus for this composition position, so recomposition
            // reuses it rather than creating a new bus.
            val eventBus = remember { SharedEventBus() }
            TextStyles2.SelectedFilterRow(
                eventBus,
                modifier,
                TextStyles2.colors(colorResource(R.color.black))
            )
        }
    }
}
