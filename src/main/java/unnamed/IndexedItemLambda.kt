package unnamed

import com.zalnovik.learning.models.checkIns.CheckInsUserModel

/**
 * Maps an integer index to the item at that position in [items],
 * then applies [mapper] to it.
 */
class IndexedItemLambda(
    private val mapper: CheckInsUserIdMapper,
    private val items: List<*>
) : Function1<Any?, Any?> {

    /**
     * A non-number index throws ClassCastException; one outside items' bounds throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        val user = items[i] as CheckInsUserModel
        return mapper.invoke(user)   // delegates to CheckInsUserIdMapper
    }
}
