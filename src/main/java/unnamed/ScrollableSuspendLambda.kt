package unnamed

import androidx.compose.foundation.gestures.j

// Hands the packed offset to the gestures helper together with the target's state.
class ScrollableSuspendLambda(val target: j) : suspend (PackedOffset) -> Any? {
    /**
     * Hands over the unwrapped offset value and returns the helper's result unchanged.
     */
    override suspend operator fun invoke(offset: PackedOffset): Any? =
        androidx.compose.foundation.gestures.i.a(
            target.O,
            offset.value
        )
}
