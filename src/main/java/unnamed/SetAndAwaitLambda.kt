package unnamed

import androidx.compose.material3.internal.a

// Sets the target value, then hands the current anchors and target value to [block].
suspend fun <T> AnchoredDragState<T>.setAndAwaitTargetValue(
    value: T,
    block: suspend (AnchorsObserver, DraggableAnchors<T>, T) -> Unit
) {
    // Runs before the anchors and target pair below is read, so the pair reflects this value.
    setTargetValue(value)

    a.a({ anchors to targetValue }) { (latestAnchors, latestTarget) ->
        block(anchorsObserver, latestAnchors, latestTarget)
    }
}
