/*
 * Wraps the given composable in a Box aligned to the top start, with a modifier built by weight
 * using a factor of 1.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ContentLayoutLambda(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        val contentModifier = weight(Modifier, 1f)
        Box(contentModifier, Alignment.TopStart) {
            content()
        }
    }
}
