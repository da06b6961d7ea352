/*
 * Builds a refresh paging event holding a single page at index 0 with the given items, idle load
 * states and null.
 */
package unnamed

class SingleItemListLambda(
    @JvmField val items: List<Any?>
): () -> Any {
    override fun invoke(): Any {
        return PagingEvent.RefreshResult.refresh(
            listOf(
                ListPage(
                    0,
                    items
                )
                ),
            0,
            0,
            LoadStates.IDLE,
            null
        )
    }
}
