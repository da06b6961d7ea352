/*
 * Supplies a new FloatStateHolder on each invocation.
 */
package unnamed

internal object NewInstanceProvider : Function0<FloatStateHolder> {
    override fun invoke(): FloatStateHolder {
        return FloatStateHolder()
    }
}
