/*
 * Lays out a list in the host. It passes the item count, an index getter and a renderer that
 * applies itemContent to each item, wrapped in a composable block.
 */
package unnamed

class ItemsListContent(
    val items: ArrayList<Any?>,
    val itemContent: Function1<Any?, Any?>
) : Function1<ContentHost, Unit> {
    override fun invoke(content: ContentHost) {
        val size = items.size
        val getter = ListItemGetter(items)
        val renderer = ListItemRenderer(items, itemContent)
        content.layoutContent(size, 
            null,
            getter,
            ComposableBlock(
                true,
                -1091073711,
                renderer
            )
        )
    }
}
