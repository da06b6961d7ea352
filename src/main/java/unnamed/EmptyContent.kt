/*
 * Provides a composable lambda that emits nothing, for slots that need no content.
 */
package unnamed

import androidx.compose.runtime.Composable

object EmptyContent {
    val content: @Composable () -> Unit = {}
}
