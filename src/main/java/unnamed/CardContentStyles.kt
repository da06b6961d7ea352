/*
 * Exposes the compact and expanded shimmer placeholder layouts as ColumnScope composable lambdas,
 * one shared instance each.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object CardContentStyles {
    val compactCardContent: @Composable ColumnScope.() -> Unit =
        CompactCardContent.instance

    val expandedCardContent: @Composable ColumnScope.() -> Unit =
        ExpandedCardContent.instance
}
