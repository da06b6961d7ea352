/*
 * Animates a scroll to the receiver's last item, and does nothing when it has no items.
 */
package unnamed

class TrimCacheLambda(private val receiver: DatabaseWriter) {
    suspend operator fun invoke() {
        val threshold = ScrollDefaults.threshold
        if (receiver.itemCount() - 1 >= 0) {
            receiver.animateScrollTo(receiver.itemCount() - 1, AnimationSpecs.create(7, null))
        }
    }
}
