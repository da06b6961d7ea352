/*
 * When invoked, launches model.sync() in scope and attaches ErrorHandlerAction(model, onComplete),
 * which runs once the job completes, fails or is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchJobAction(
  private val scope: CoroutineScope,
  private val model: ScreenSyncRepository,
  private val onComplete: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
        scope.launch {
          model.sync()
        }.invokeOnCompletion(ErrorHandlerAction(model, onComplete))
  }
}
