package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// Composable lambda that draws the content of a single list item.
val itemsContent = ComposableLambda(false, -1875565777, ItemsContentLambda)
