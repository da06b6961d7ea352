/*
 * Sets the scroll state's value to the target. Then, unless the duration field holds the
 * unspecified packed offset, it moves the state's X and Y offsets toward a point interpolated
 * between endValue and duration, by how far the target has travelled along a span that starts at
 * startValue and is startOffset long.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimationStep(
    val scrollState: ScrollState2,
    val targetValue: Float,
    val duration: Long,
    val startOffset: Float,
    val startValue: Float,
    val endValue: Long,
) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val me = this;

        val v = me.scrollState
        val value = me.targetValue

        v.setValue(value)

        run scroll@{
            // 0x7FC000007FC00000 marks an unspecified packed offset
            if (PackedOffset.equals(me.duration, 9205357640488583168L)) {
                return@scroll
            }
            var fraction = 1.0f
            // A zero span would divide by zero, so the fraction stays at 1. For example, value 15,
            // startValue 10 and startOffset 20 give a fraction of 0.25.
            if (me.startOffset != 0.0f) {

                fraction = (value - me.startValue) / me.startOffset
            }
            val plus = OffsetUtils.lerp(
                me.endValue,
                me.duration,
                fraction,
            )
            // The interpolated packed offset is split into its X and Y parts, each animated on its
            // own animatable.
            v.offsetXAnimatable.animateTo(PackedOffset.getX(plus))
            v.offsetYAnimatable.animateTo(PackedOffset.getY(plus))
        }
    }
}
