/*
 * Acts as one of two functions, chosen by kind. With kind 0 it adds up to ten payload items to the
 * LazyListScope, each drawn by target. With any other kind it sets the target flag to false when
 * the payload sheet is not visible.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

class KindedLambda(
    private val kind: Int,
    private val payload: Any?,
    private val target: Any?
) : Function1<Any?, Any>{
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val lazyListScope = p1 as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val items = (payload as List<Any?>).take(10)
                @Suppress("UNCHECKED_CAST")
                val itemContent = target as @Composable (Any?) -> Unit
                lazyListScope.items(items) { item ->
                    itemContent(item)
                }
            }
            else -> {
                val sheetState = payload as SheetState
                if (!sheetState.isVisible) {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<Boolean>).value = false
                }
            }
        }
        return Unit
    }
}
