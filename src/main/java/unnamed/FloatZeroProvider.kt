/*
 * A function object that returns 0f on every call.
 */
package unnamed

object FloatZeroProvider : () -> Float {

    override fun invoke(): Float {
        return 0f
    }
}
