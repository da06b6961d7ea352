/*
 * Wraps ItemContentLambda as a composable item lambda, passing on its LazyItemScope receiver and
 * index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ItemComposables2 {
    val itemContentLambda: @Composable() LazyItemScope.(Int) -> Unit = { it: Int ->
        ItemContentLambda.invoke(this, it)
    }
}
