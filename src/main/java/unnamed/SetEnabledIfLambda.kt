/*
 * Enables the target only when it is not read-only and the condition holds. When readOnly is true,
 * condition is never called.
 */
package unnamed

internal class SetEnabledIfLambda(private val readOnly: Boolean, private val condition: () -> Boolean):
    (EnabledTarget) -> Unit {
    override fun invoke(p1: EnabledTarget) {
        p1.setEnabled(!readOnly && condition())
    }

}
