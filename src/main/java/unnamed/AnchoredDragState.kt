package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.math.abs

/**
 * Holds the settled value, the drag offset and the anchors. Drags run under mutatorMutex, so a
 * higher-priority drag can cancel a running one.
 */
class AnchoredDragState<T>(
    initialValue: T,
    val positionalThreshold: (distance: Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: AnimationSpec<Float>,
    val confirmValueChange: (newValue: T) -> Boolean,
) {
    /** Track ongoing state changes */
    val mutatorMutex: MutatorMutex = MutatorMutex()

    /** Holds the implementation of the drag related operations */
    val dragScope: DragScopeImpl = DragScopeImpl(this)

    /** The value of [T] that the anchored draggable is currently holding. */
    var currentValue: T by mutableStateOf(initialValue)

    /** The pending target while one is set, otherwise the current value. */
    val targetValue: T by derivedStateOf {
        pendingTarget ?: currentValue
    }

    /** Returns the progress to the target value calculated by the anchors. */
    val progress: Float by derivedStateOf {
        val target = pendingTarget
        val fraction = when {
            target == null -> 1f

            // Lower anchor positions map to 0 and higher ones to 1. For example, current at 0,
            // target at 100 and offset 25 give 0.25.
            anchors.positionOf(target) > anchors.positionOf(currentValue) -> {
                val a = anchors.positionOf(currentValue)
                val b = anchors.positionOf(target)
                ((offset.floatValue - a) / (b - a)).coerceIn(0f, 1f)
            }

            else -> {
                val b = anchors.positionOf(currentValue)
                val a = anchors.positionOf(target)
                ((offset.floatValue - a) / (b - a)).coerceIn(0f, 1f)
            }
        }
        // NaN happens when the offset is uninitialized, or when both anchors share a position and
        // the offset sits on it (0/0); either case reports 0.
        fraction.takeUnless { it.isNaN() } ?: 0f
    }

    /** Contains current offset or [Float.NaN] if not yet initialized */
    val offset: MutableFloatState = mutableFloatStateOf(Float.NaN)

    init {
        derivedStateOf(structuralEqualityPolicy()) {
            anchors.closestAnchor(offset = offset.floatValue) ?: currentValue
        }
    }

    val velocity: MutableFloatState = mutableFloatStateOf(0f)

    var pendingTarget: T? by mutableStateOf(null)

    var anchors: DraggableAnchors<T> by mutableStateOf(MapAnchors(emptyMap()))

    val anchorsObserver: AnchorsObserver<T> = AnchorsObserver(this)

    /**
     * Runs [block] on the drag scope while holding the mutex with the given [dragPriority].
     * Afterwards the current value settles on the closest anchor if the offset is at that anchor.
     *
     * @param dragPriority of the drag operation
     * @param block perform anchored drag
     */
    suspend fun anchoredDrag(
        dragPriority: DragPriority,
        block: suspend DragScopeImpl.() -> Unit,
    ) {
        // The finally block also runs when the block throws or is cancelled, so the value still
        // settles on whatever anchor the offset reached.
        try {
            mutatorMutex.mutate(dragPriority) {
                dragScope.block()
            }
        } finally {
            // The value settles only when the offset is within 0.5px of the closest anchor and
            // confirmValueChange accepts it. Otherwise currentValue stays as it was.
            val closest = anchors.closestAnchor(offset = offset.floatValue)
            if (closest != null &&
                abs(offset.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                confirmValueChange(closest)
            ) {
                currentValue = closest
            }
        }
    }

    /**
     * Runs [block] towards [targetValue] while holding the mutex with the given [dragPriority].
     * If there is no anchor for [targetValue], it becomes the current value right away.
     */
    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: DragPriority,
        block: suspend DragScopeImpl.(targetValue: T) -> Unit,
    ) {
        // Without an anchor the value is set at once, with no mutex and no confirmValueChange.
        if (anchors.hasAnchorFor(targetValue)) {
            try {
                mutatorMutex.mutate(dragPriority) {
                    // This is set only after the mutex is acquired, so an aborted attempt never
                    // leaves a stale target.
                    pendingTarget = targetValue
                    dragScope.block(targetValue)
                }
            } finally {
                // This is cleared before settling, so targetValue falls back to currentValue even
                // on cancellation.
                pendingTarget = null
                val closest = anchors.closestAnchor(offset = offset.floatValue)
                if (closest != null &&
                    abs(offset.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                    confirmValueChange(closest)
                ) {
                    currentValue = closest
                }
            }
        } else {
            currentValue = targetValue
        }
    }

    /** Infer the target value from the current offset and velocity. */
    fun computeTarget(offset: Float, velocity: Float, currentValue: T): T {
        val currentAnchors = anchors
        val currentAnchorPosition = currentAnchors.positionOf(currentValue)
        val velocityThresholdPx = velocityThreshold()
        // A NaN position means currentValue has no anchor, so there is nothing to move from.
        return if (currentAnchorPosition == offset || currentAnchorPosition.isNaN()) {
            currentValue
        } else if (currentAnchorPosition < offset) {
            // Swiping from lower to upper (positive).
            if (velocity >= velocityThresholdPx) {
                // !! throws when no anchor lies beyond the offset in this direction.
                currentAnchors.adjacentAnchor(offset = offset, end = true)!!
            } else {
                val upper = currentAnchors.adjacentAnchor(offset = offset, end = true)!!
                val distance = abs(currentAnchors.positionOf(upper) - currentAnchorPosition)
                val relativeThreshold = abs(positionalThreshold(distance))
                // With current at 0, upper at 100 and a threshold of half the distance, the
                // boundary is 50. An offset of 40 stays and 60 moves up.
                val absoluteThreshold = abs(currentAnchorPosition + relativeThreshold)
                if (offset < absoluteThreshold) currentValue else upper
            }
        } else {
            // Swiping from upper to lower (negative).
            if (velocity <= -velocityThresholdPx) {
                currentAnchors.adjacentAnchor(offset = offset, end = false)!!
            } else {
                val lower = currentAnchors.adjacentAnchor(offset = offset, end = false)!!
                val distance = abs(currentAnchorPosition - currentAnchors.positionOf(lower))
                val relativeThreshold = abs(positionalThreshold(distance))
                // With current at 0, lower at -100 and a half-distance threshold, the boundary is
                // |-50| = 50. An offset of -40 stays and -60 moves down.
                val absoluteThreshold = abs(currentAnchorPosition - relativeThreshold)
                // Negative offsets are compared by magnitude because the boundary was made
                // positive by abs.
                val staysAtCurrent = if (offset < 0f) {
                    abs(offset) < absoluteThreshold
                } else {
                    offset > absoluteThreshold
                }
                if (staysAtCurrent) currentValue else lower
            }
        }
    }

    /**
     * Drag by the [delta], coerce it in the bounds and store it as the new offset.
     *
     * @return The delta consumed by the [AnchoredDragState]
     */
    fun dragBy(delta: Float): Float {
        val newOffset = newOffsetForDelta(delta)
        // An uninitialized offset counts as 0, so the first drag reports its consumed delta from
        // 0.
        val oldOffset = if (offset.floatValue.isNaN()) 0f else offset.floatValue
        offset.floatValue = newOffset
        // This is less than delta when clamped. For example, offset 90, max 100 and delta 20 give
        // 100 and return 10.
        return newOffset - oldOffset
    }

    /** Returns the offset moved by [delta], kept between the lowest and highest anchor. */
    fun newOffsetForDelta(delta: Float): Float {
        return ((if (offset.floatValue.isNaN()) 0f else offset.floatValue) + delta)
            .coerceIn(anchors.minPosition(), anchors.maxPosition())
    }

    /** Returns the current offset, or throws if it has not been initialized yet. */
    fun requireOffset(): Float {
        // The offset stays NaN until something assigns it.
        check(!offset.floatValue.isNaN()) {
            "The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?"
        }
        return offset.floatValue
    }

}
