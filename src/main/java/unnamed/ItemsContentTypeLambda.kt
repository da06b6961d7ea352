/*
 * Returns null for every item index; indexing items first means an out-of-range index throws.
 */
package unnamed

class ItemsContentTypeLambda(
    private val source: NoOpLambda3,
    private val items: List<*>,
) : (Int) -> Unit? {

    override fun invoke(itemIndex: Int): Unit? {
        items[itemIndex]
        source.javaClass
        return null
    }
}
