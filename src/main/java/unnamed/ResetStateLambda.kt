/*
 * Each invocation stores Unit under SemanticsKeyHolder.resetKey on the given receiver.
 */
package unnamed

object ResetStateLambda : (ValueSetter) -> Unit {
    override fun invoke(receiver: ValueSetter) {
        receiver.setValue(SemanticsKeyHolder.resetKey, Unit)
    }
}
