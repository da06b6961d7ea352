/*
 * A shared function object that accepts a ValueSetter and does nothing with it.
 */
package unnamed

object SemanticsIgnoreLambda : (ValueSetter) -> Unit {
    override fun invoke(r: ValueSetter) {
        // No-op
    }
}
