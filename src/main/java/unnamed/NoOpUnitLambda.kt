/*
 * Supplies a shared one-argument function that accepts a ValueSetter and does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoOpUnitLambda(arity: Int) : Lambda<Unit>(arity), (ValueSetter) -> Unit {
    override fun invoke(setter: ValueSetter) = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpUnitLambda(1)
    }
}
