/*
 * Exposes a composable lazy-list item lambda that delegates its content to ItemContentLambda's
 * invoke.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

object CardComposables2 {
    val cardContent: @Composable LazyItemScope.() -> Unit =
        {
            with(ItemContentLambda) { invoke() }
        }
}
