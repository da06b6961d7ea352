/*
 * Lets a paging-source factory be called from suspending code.
 */
package unnamed

class SuspendBlockInvoker(val block: () -> PagingSource<Any, Any>) {
  suspend fun invoke(): PagingSource<Any, Any> {
    return block()
  }
}
