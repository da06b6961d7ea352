/*
 * Draw callback that first renders the scope's existing content and then draws the item's path
 * with the brush on top of it.
 */
package unnamed

internal class ContentRenderer3(
    private val item: ContainerShape.PathSource,
    private val config: BrushValue,
) : (DrawScope2) -> Unit {
    override fun invoke(drawScope: DrawScope2) {
        with(drawScope) {
            drawScope.drawContent()
            drawPath(
                path = item.path,
                brush = config,
            )
        }
    }
}
