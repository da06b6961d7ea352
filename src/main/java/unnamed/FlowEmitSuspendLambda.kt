/*
 * Forwards each emitted PagingHolder to the source's presenter, which presents it.
 */
package unnamed

class FlowEmitSuspendLambda(
    private val source: qA1<Any?>
) {
    suspend fun emit(item: PagingHolder) {
        source.presenter.present(item)
    }
}
