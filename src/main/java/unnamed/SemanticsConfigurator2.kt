/*
 * Sets a scroll axis range built from ZeroFloatSupplier3 and FloatZeroProvider.
 */
package unnamed

object SemanticsConfigurator2 : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        semantics.setScrollAxisRange(AxisRange(ZeroFloatSupplier3, FloatZeroProvider))
    }
}
