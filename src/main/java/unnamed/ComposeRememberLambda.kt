/*
 * Builds a RecomposerHolder for the current LocalViewAttachState, rebuilt only when that attach
 * state changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun composeRememberLambda(): RecomposerHolder {
  val attachState = LocalViewAttachState.current
  val recomposer = attachState.recomposer

  return remember(attachState) {
    RecomposerHolder(recomposer)
  }
}
