/*
 * Lays out a lazy row of at most the first ten items. Each item is drawn as a smart card that
 * reports clicks through onItemClick, and an empty list lays out zero entries.
 */
package unnamed

import com.zalnovik.learning.models.User

class LazyRowTakeContent(
    private val items: List<Any?>,
    private val user: User,
    private val onItemClick: (Any?) -> Unit,
) : (ContentHost) -> Unit {
    override fun invoke(lazyRow: ContentHost) {
        val list = items.take(10)
        val size = list.size
        val b1 = ItemLookupLambda(ItemTypeLambda.INSTANCE, list)
        val c1 = SmartCardItemLambda(list, user, onItemClick)
        lazyRow.layoutContent(size, null, b1, TrackedComposableLambda(true, -632812321, c1))
    }
}
