/*
 * Composes ItemRow with null for each item, and uses neither argument.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ItemContentLambda {
    @Composable
    operator fun invoke(p0: LazyItemScope, p1: Int) {
        ItemRow(null)
    }
}
