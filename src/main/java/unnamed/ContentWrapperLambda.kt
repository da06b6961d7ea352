/*
 * Holds TaskLink's model, modifier and color so Content() can draw it later.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentWrapperLambda(
  val model: LongProvider,
  val modifier: Modifier,
  val colorValue: Long,
) {

  // Re-runs TaskLink with the captured arguments
  @Composable
  fun Content() {
    TaskLink(model, modifier, colorValue)
  }
}
