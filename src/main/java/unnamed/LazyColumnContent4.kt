package unnamed

/**
 * Content of a lazy column listing the paged items, with a trailing item while more items load.
 */
class LazyColumnContent4(
    val listState: qA1,
    val itemsProvider: ChannelListViewModel2,
    val contentRenderer: Function4<Any?, Any?, Any?, Any?, Any?>
) : Function1<aA1, Unit> {
    /**
     * Adds one item per paged entry to [invoke], and the loading item while appending.
     */
    override fun invoke(invoke: aA1) {
        // Adds one entry per listState.b() count, with ResultDispatcher2 and each entry drawn by
        // ChannelItemCardRenderer.
        aA1.b(
            invoke,
            listState.b(),
            ResultDispatcher2(listState, 1),
            GY(
                true,
                -1574043567,
                ChannelItemCardRenderer(
                    listState,
                    itemsProvider,
                    contentRenderer,
                )
            ),
            4
        )
        // The trailing item is added only when listState.c().c is a cG1.b.
        if (listState.c().c is cG1.b) invoke.c(ComposeLambdas.itemLambda)
    }
}
