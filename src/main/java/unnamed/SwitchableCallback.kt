/*
 * Behaviour depends on kind: 0 turns a percentage into a progress fraction, and any other kind
 * decrements the training's counter.
 */
package unnamed

class SwitchableCallback(private val kind: Int, private val target: Any) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val percent = value as Int
                // Float division keeps the fraction, so 45 becomes 0.45f.
                val fraction = percent / 100.0f
                (target as FloatSink).setProgress(fraction)
            }
            else -> {
                val track = target as PlaylistFollowCommand
                track.trainingMetaRepository.decrementCounter(track.training.getKey())
            }
        }
    }
}
