/*
 * A function class that takes a ValueSetter and does nothing with it, so every instance behaves
 * the same.
 */
package unnamed

class SemanticsNoOpLambda : (ValueSetter) -> Unit {
    override fun invoke(receiver: ValueSetter) {
        // No-op
    }
}
