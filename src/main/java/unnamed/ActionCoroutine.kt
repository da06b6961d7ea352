package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

class ActionCoroutine(
    private val scrollState: ScrollState2,
    private val thresholdCallbackState: MutableState3,
) : suspend (CoroutineScope) -> Unit {
    // Settles a running fling; otherwise animates back to 0 unless the offset
    // passed a quarter of the height and the stored callback allows staying there.
    override suspend fun invoke(scope: CoroutineScope) {
        if (scrollState.isFlinging()) {
            val flingDecayAnimation = scrollState.flingDecay
            // With both limits at Float.MAX_VALUE, this yields the decay's whole remaining delta;
            // the decay is reset before settling by that sum.
            val decayDeltaSum = flingDecayAnimation.calculateTarget(
                DecayCalculator.of(Float.MAX_VALUE, Float.MAX_VALUE)
            )
            flingDecayAnimation.reset()
            scrollState.settle(decayDeltaSum)
        } else if (!(abs(scrollState.currentOffset()) > scrollState.layoutSize().toInt() * 0.25f) ||
            !thresholdCallbackState.value.invoke()
        ) {
            // With a height of 800, offsets within ±200 always animate back to 0; beyond that,
            // only when the callback returns false.
            AnimationRunner.animate(scrollState.currentOffset(), 0.0f, null, AnimationBlock(scrollState))
        }
    }
}
