/*
 * Renders a navigation item by delegating to the shared card content composable.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun NavigationContentLambda(item: NavigationItem, index: Int) {
    CardComposables2.cardContent(item)
}
