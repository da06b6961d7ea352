/*
 * Composes one clickable titled row per key of the tab map, in insertion order. The row whose
 * position equals the carousel's current index is marked selected.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnovik.learning.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.res.colorResource

class TabContentLambda(
    private val tabContent: LinkedHashMap<String, @Composable () -> Unit>,
    private val carouselItemState: CarouselItemState,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        tabContent.keys.forEachIndexed { index, tab ->
            val textColor = Color2.white
            // Both colors are passed to each row whatever its selection state.
            val textColor1 = colorResource(R.color.gray_text)
            val isSelected = carouselItemState.currentIndex() == index
            // Keyed on scope, state and index, so recomposition reuses the same click handler
            // unless one of these changes.
            val onClick = remember(scope, carouselItemState, index) {
                LaunchOnInvoke(scope, carouselItemState, index)
            }
            TitledClickableRow(isSelected, onClick, null, false, tab, textColor, textColor1)
        }
    }
}
