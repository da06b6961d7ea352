/*
 * Suspend function object that returns the calling thread's Choreographer and does nothing with
 * the given scope.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CoroutineScope

class ChoreographerLoader : suspend (CoroutineScope) -> Choreographer {

  override suspend fun invoke(scope: CoroutineScope): Choreographer {
    return Choreographer.getInstance()
  }
}
