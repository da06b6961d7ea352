package unnamed

class ItemLookupLambda(val owner: NullReturnLambda, val items: List<LazyListItemSlot>) :
    kotlin.jvm.functions.Function1<Int, LazyListItemSlot?> {
    /**
     * This always returns null, and an out-of-range index throws from the list lookup.
     */
    override fun invoke(index: Int): LazyListItemSlot? {
        // The item is only looked up; no value is produced for it.
        items[index]
        return null
    }
}
