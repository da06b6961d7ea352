/*
 * Forwards the screen state and modifier unchanged to ScaffoldContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentLambda11(
    state: ScreenState,
    modifier: Modifier
) {
    ScaffoldContent(state, modifier)
}
