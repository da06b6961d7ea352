/*
 * Callable that measures one lazy item by index, forwarding the captured scope, constraints,
 * provider, offset, orientation, vertical alignment and spacing to LazyMeasurePolicy.measure.
 */
package unnamed

import androidx.compose.ui.Alignment

class LayoutMeasureLambda(
    val measureScope: ReaderHost,
    val constraints: Long,
    val itemProvider: ListItemProvider,
    val offset: Long,
    val orientation: ItemOrientation,
    val verticalAlignment: VerticalAlignment,
    val spacing: Int,
) : (Int) -> Any {
    /**
     * Measures one lazy item by index. It always uses Alignment.Start and the scope's
     * current layout direction.
     */
    override fun invoke(index: Int): Any {
        val layoutDirection = this.measureScope.layoutDirection
        val horizontalAlignment = Alignment.Start
        val verticalAlignment = this.verticalAlignment
        // The tenth argument is always false, so no caller can vary that option.
        return LazyMeasurePolicy.measure(this.measureScope, index, this.constraints, this.itemProvider, this.offset, this.orientation, horizontalAlignment, verticalAlignment, layoutDirection, false, spacing)
    }
}
