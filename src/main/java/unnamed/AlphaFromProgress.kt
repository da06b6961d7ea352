/*
 * Maps a progress reading to full opacity once complete, otherwise 0.3.
 */
package unnamed

class AlphaFromProgress(private val progress: () -> Float) : () -> Float {

    override fun invoke(): Float {
        return if (progress() >= 1.0f) 1.0f else 0.3f
    }
}
