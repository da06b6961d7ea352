/*
 * Hands each received ValueSetter to SemanticsHelper.reset; nothing is returned.
 */
package unnamed

object ResetLambda : Function1<ValueSetter, Unit> {
    override fun invoke(it: ValueSetter) {
        SemanticsHelper.reset(it)
    }
}
