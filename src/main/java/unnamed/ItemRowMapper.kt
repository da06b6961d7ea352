/*
 * Lays out a single row: the row is looked up by the constraints' value, and the layout takes that
 * row's width and height, with a block that places it using the scroll model.
 */
package unnamed

class ItemRowMapper(
    val scrollModel: ScrollModel
) : (LayoutScope, RowProvider, RowConstraints) -> Any? {

    override fun invoke(
        scope: LayoutScope,
        provider: RowProvider,
        constraints: RowConstraints
    ): Any? {
        val placeable = provider.getRowById(constraints.value)

        return LayoutScope.layout(
            scope,
            placeable.width,
            placeable.height,
            PlaceRowBlock(placeable, scrollModel)
        )
    }
}
