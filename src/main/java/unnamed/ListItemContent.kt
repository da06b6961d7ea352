/*
 * Adapts a list to index-based lazy item content, passing list[index] to the content lambda.
 */
package unnamed

import androidx.compose.runtime.Composable

class ListItemContent(private val list: List<Any>, private val content: @Composable (Any) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        content.invoke(list[index])
    }
}
