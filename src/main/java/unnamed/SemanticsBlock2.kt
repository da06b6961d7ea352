/*
 * Sets an int value of zero on the scope, then marks the scope through SemanticsHelper2.
 */
package unnamed

class SemanticsBlock2 : (ValueSetter) -> Unit {
    override fun invoke(scope: ValueSetter) {
        SemanticsHelper.setIntValue(scope, 0)
        SemanticsHelper2.mark(scope)
    }
}
