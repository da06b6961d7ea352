/*
 * Collects lazy-list items by running the builder block once, during construction. Each item or
 * items call appends one LazyItemProvider interval to itemList, and getIntervals then exposes that
 * list.
 */
package unnamed

class LazyItemsBuilder(block: LazyListScope.() -> Unit) : LazyItemProvider2<LazyItemProvider>(), LazyListScope {

    var initialized = false

    val listScope = LayoutInfo(this)
    val itemList = IntervalList<LazyItemProvider>()

    /**
     * Properties and init blocks run in declaration order, so itemList must stay above this block
     * or it would not yet be set when the block adds items.
     */
    init {
        block(this)
    }

    override fun item(content: ItemModel) {
        val contentWrapper = ItemSpanProvider(content)
        val cp = ClearFlagLambda(1, 1)
        val p3 = NavigationContentLambda(4)

        val item = LazyItemProvider(null, contentWrapper, cp, ComposableContent(true, -34608120, p3))

        // A single item is added as an interval of count 1, and only this path sets initialized.
        itemList.add(1, item)
        initialized = true
    }

    override fun items(
        count: Int,
        key: ((index: Int) -> Any)?,
        itemContent: ComposableContent
    ) {
        val item = LazyItemProvider(null, defaultSpanProvider, key, itemContent)

        itemList.add(count, item)
    }

    override fun getIntervals(): IntervalList<LazyItemProvider> = itemList

    companion object {
        val defaultSpanProvider: (MapperInput, Int) -> GridItemSpan = { _, _ -> GridItemSpan(1) }
    }
}
