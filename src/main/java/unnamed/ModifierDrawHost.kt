/*
 * Shows an empty Spacer whose modifier comes from passing the given modifier and draw lambda to
 * a.a.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun ModifierDrawHost(modifier: Modifier, draw: DrawScope2.() -> Unit) {
  Spacer(androidx.compose.ui.draw.a.a(modifier, draw))
}
