/*
 * Calling the object renders TaskTargetColumn with the stored width, height and column content.
 */
package unnamed

import androidx.compose.runtime.Composable

class SpacerContentLambda(private val width: Float, private val height: Float,
    private val modifier: ColumnContent) {
  @Composable operator fun invoke() {
    TaskTargetColumn(width, height, modifier)
  }
}
