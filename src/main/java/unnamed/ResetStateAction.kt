/*
 * Collapses the chart state first, then marks the context menu status Closed.
 */
package unnamed

class ResetStateAction(
    @JvmField val state: ContextMenuState,
    @JvmField val controller: ChartState,
) : Function0<Unit> {
    override fun invoke() {
        controller.setExpanded(false)
        state.status.setValue(ContextMenuState.Status.Closed.INSTANCE)
    }
}
