/*
 * Only type-checks the argument: TwoImageSpan for kind 0, otherwise List; mismatches throw
 * ClassCastException.
 */
package unnamed

class UnitCallbackAdapter(
    @JvmField val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (value as TwoImageSpan)
            else -> (value as List<*>)
        }
    }
}
