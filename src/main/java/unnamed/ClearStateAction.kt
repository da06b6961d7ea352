/*
 * Clears the chart state first, then resets the menu status to Idle.
 */
package unnamed

class ClearStateAction(
    val keyboardManager: MenuState,
    val boundsTracker: ChartState
) : Function0<Unit> {
    override fun invoke(): Unit {
        boundsTracker.clear()
        keyboardManager.status.value = MenuState.Status.Idle
    }
}
