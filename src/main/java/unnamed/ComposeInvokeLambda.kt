/*
 * Holds a toast state, modifier, shape spec and five colour values, so calling the object renders
 * ContentCards with exactly those arguments.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposeInvokeLambda(private val state: Toast2, private val modifier: Modifier,
    private val config: ShapeSpec, private val colorA: Long, private val colorB: Long,
    private val colorC: Long, private val colorD: Long, private val colorE: Long) {
  @Composable operator fun invoke() {
    ContentCards(state, modifier, config, colorA, colorB, colorC, colorD, colorE)
  }
}
