/*
 * Runs the request's animation through Animatable4.animate, with delayMillis wrapped as an
 * IntSizeValue and the owner's state, then checks whether it ended as finished.
 */
package unnamed

class DelayedRequestLambda(
    private val request: SizeAnimationNode.AnimData,
    private val delayMillis: Long,
    private val owner : SizeAnimationNode
) {
    suspend operator fun invoke() {
        val result = Animatable4.animate(
            request.anim,
            IntSizeValue(delayMillis),
            owner.state,
            null,
            12
        )
        if ((result as AnimationOutcome).endReason == LoadStatus.Finished) {
            // A finished animation needs no further handling.
        }
    }
}
