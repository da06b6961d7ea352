/*
 * Calls fragment.drawWithLayer with the stored selection and options each time it is invoked.
 */
package unnamed

class SelectionApplyAction(
    private val fragment: MeasureScope2,
    private val selection: Canvas2,
    private val options: GraphicsLayerWrapper
) : () -> Unit {

    override fun invoke() {
        fragment.drawWithLayer(selection, options)
    }
}
