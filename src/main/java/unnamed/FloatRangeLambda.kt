/*
 * Sets progress-bar semantics in the range 0 to 1, reading the supplier's value each time the
 * block runs.
 */
package unnamed

internal class FloatRangeLambda(private val value: () -> Float) : Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper.setProgressRange(
            scope, ProgressBarRangeInfo(
                value.invoke(), 0f..1f
            )
        )
    }
}
