/*
 * A shared function object that always returns 0f, for callers that need a constant float
 * supplier.
 */
package unnamed

object ZeroFloatLambda : () -> Float {
    override fun invoke(): Float = 0f
}
