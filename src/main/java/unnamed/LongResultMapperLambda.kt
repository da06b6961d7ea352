/*
 * Returns the Long unchanged when the filter reports it cached, otherwise null.
 */
package unnamed

class LongResultMapperLambda(
    private val filter: LongFilterPredicate
) : (ReceiverScope, Long) -> Long? {

    override fun invoke(scope: ReceiverScope, value: Long): Long? {
        return value.takeIf { filter.isItemCached(it) }
    }
}
