/*
 * Populates a lazy list scope by passing RowSingletons.itemContent to ListItemsScope.addItems as
 * the item content.
 */
package unnamed

internal class LazyRowSpacing : Function1<ListItemsScope, Unit> {
    override operator fun invoke(lazyListScope: ListItemsScope) {
        ListItemsScope.addItems(
            lazyListScope,
            8,
            null,
            RowSingletons.itemContent,
            6
        )
    }
}
