package unnamed

import androidx.compose.foundation.lazy.LazyItemScope

import androidx.compose.runtime.Composable

/**
 * Caching for Compose lambdas
 *
 * Store composables once
 * to avoid recreation
 */
object ComposableCache {

    // Loading indicator item
    val itemComposable: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator(color = LoadingIndicatorDefaults.color)
    }
}
