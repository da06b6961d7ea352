/*
 * Runs DualLaunchSuspendLambda inside coroutineScope, so sync suspends until every child coroutine
 * it starts has finished.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

public class ScopedSyncCoroutine(
  public val box: ScrollState2,
  public val yMid: MutableState3,
  public val yMax: MutableState3
) {
  public suspend fun sync(receiver: ScopeReceiver) {
    coroutineScope(DualLaunchSuspendLambda(receiver, box, yMid, yMax, null))
  }
}
