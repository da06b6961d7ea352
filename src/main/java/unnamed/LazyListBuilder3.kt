package unnamed

/**
 * Lambda that fills a LazyColumn with one item per list entry
 */
class LazyListBuilder3(
    val listState: NetworkConnectivityLiveData,
    val items: List<Any?>,                        // Data source
    val itemFactory: (Any?) -> Unit              // Invoked for each item
) : (LazyListScope) -> Unit {

    // Invoked by Compose to configure the list
    override fun invoke(scope: LazyListScope) {
        // Add one item per list entry
        scope.items(
            count = items.size,           // Number of items
            key = null,
            contentType = { null },
            itemContent = { index ->      // Item renderer
                itemFactory(items[index])
            }
        )
    }
}
