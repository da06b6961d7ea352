/*
 * Handles each new set of coordinates by storing them on the view state and on its current
 * selection arguments. When selection is enabled, it then updates the visibility and selection
 * flags for the current mode and calls updateSelectionState. If every precondition holds, it
 * finally asks the overlay's service to show the source and target bounds.
 */
package unnamed

class SelectionChangeHandler(
    private val viewState: ActionContext,
    private val isSelectionEnabled: Boolean,
    private val chartBounds: DataSource,
    private val chartScaleInfoProvider: ChartState,
    private val chartScrollState: ResultRecord,
    private val selectionUpdater: bh2
) : (DrawScope3) -> Unit {
    override fun invoke(newCoords: DrawScope3) {
        viewState.coordinates = newCoords
        viewState.selectionArguments()?.apply {
            sourceCoords = newCoords
        }
        if (isSelectionEnabled) {
            val oldState = viewState.selectionMode()
            val scaleInfoProvider =
                chartScaleInfoProvider
            val currentSelectionState = viewState.selectionState
            val scrollState =
                chartScrollState
            // In Selection mode, scale info is shown only when scrolling is enabled and the bounds
            // can scroll. The start and end visibility come from the two isOffsetInBounds checks,
            // and the selection state records whether the scroll range is collapsed.
            if (oldState == SelectionMode.Selection) {
                val canScroll = viewState.scrollEnabled.value && chartBounds.canScroll()
                if (canScroll) {
                    scaleInfoProvider.show()
                } else {
                    scaleInfoProvider.hide()
                }
                val containsStart =
                    scaleInfoProvider.isOffsetInBounds(true)
                viewState.startVisible.value = containsStart
                val containsEnd =
                    scaleInfoProvider.isOffsetInBounds(false)
                viewState.endVisible.value = containsEnd

                val isCollapsed =
                    scrollState.range.isCollapsed
                currentSelectionState.value = isCollapsed
            } else if (viewState.selectionMode() == SelectionMode.Cursor) {
                val containsCursor = scaleInfoProvider.isOffsetInBounds(true)
                currentSelectionState.value = containsCursor
            }

            // This runs in every mode, including one that is neither Selection nor Cursor.
            updateSelectionState(viewState, scrollState, selectionUpdater)

            // Each early return from here on skips only the overlay update; the flags above have
            // already been written.
            val currentSelectionArguments = viewState.selectionArguments() ?: return
            val overlayParent = viewState.overlay ?: return

            if (!viewState.isActive()) return

            val sourceCoords = currentSelectionArguments.sourceCoords
            if (sourceCoords == null || !sourceCoords.isAttached) return

            val initialSelectionArguments =
                currentSelectionArguments.targetCoords ?: return

            val transform = CoordinatesTransform(sourceCoords)

            val sourceBounds = BoundsCalculator.computeBounds(sourceCoords)

            // The target bounds are measured relative to the source coordinates, with the false
            // flag passed to boundsOf.
            val targetBounds = sourceCoords.boundsOf(
                initialSelectionArguments,
                false
            )

            // Only the session that is still active may update the overlay.
            if (overlayParent.owner.activeSession.get() == overlayParent) {
                // The scroll state, the updater and the selection result are passed together with
                // the transform and both bounds.
                overlayParent.service.showBoundsOnce(
                    scrollState,
                    selectionUpdater,
                    currentSelectionArguments.result,
                    transform,
                    sourceBounds,
                    targetBounds
                )
            }
        }
    }
}
