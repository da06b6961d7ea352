/*
 * Composable wrapper that draws whatever lambda the MutableState holds inside a Box with an
 * unmerged semantics node; assigning a new lambda recomposes it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class BoxedContent(private val content: MutableState<@Composable () -> Unit>) {
    @Composable
    operator fun invoke() {
        Box(Modifier.semantics(mergeDescendants = false) {}) {
            content.value.invoke()
        }
    }
}
