/*
 * Connects a drag or press gesture to a ScrollController.
 */
package unnamed

class ScrollSyncCollector(private val scrollController: ScrollController) {

	suspend operator fun invoke(scope: ScopeReceiver) {
		// The first lambda turns a reported x offset into a position along the track and writes it
		// to positionState. The second settles with a velocity of 0 and then calls onStopped.
		scope.detectPressGestures(state = { _: SuspendFetcher, offset: PackedOffset ->
			var displacementInRangeDirection = offset.packed.run {
				// When reversed, the x offset is measured from the far end. With a track length of
				// 300, x = 100 and a drag origin of 50, this gives 300 - 100 - 50 = 150.
				if (scrollController.isReversed) scrollController.trackSize.length() - PackedOffset.x(this) else PackedOffset.x(this)
			}
			displacementInRangeDirection -= scrollController.dragOrigin.offset()
			scrollController.positionState.update(displacementInRangeDirection)
		}, body = { _: PackedOffset ->
			scrollController.settle(0f)
			scrollController.onStopped()
		})
	}
}
