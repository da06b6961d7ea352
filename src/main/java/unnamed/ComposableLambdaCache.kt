/*
 * Holds one shared instance built around an empty composable lambda and created on first access.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableLambdaCache {
    val COMPOSABLE_LAMBDA_CACHE = GY(false, -1759434350, @Composable {})
}
