/*
 * Publishes selection handle info under Dimens.handleInfoKey. It records a start or end handle,
 * the provider's current position, a left or right anchor, and whether that position is specified.
 */
package unnamed

class SelectionHandleLambda(
    private val layoutProvider: LongProvider,
    private val isStartHandle: Boolean,
    private val isLeftSide: Boolean
) : Function1<ValueSetter, Unit> {
    override fun invoke(target: ValueSetter) {
        // The position is read once, so the stored offset and its specified flag always describe
        // the same value.
        val startPosition = layoutProvider.position()
        target.setValue(
            Dimens.handleInfoKey,
            HandleInfo(
                if (isStartHandle) SelectionHandle.SelectionStart else SelectionHandle.SelectionEnd,
                startPosition,
                if (isLeftSide) HandleAnchor.Left else HandleAnchor.Right,
                OffsetUtils.isSpecified(startPosition)
            )
        )
    }
}
