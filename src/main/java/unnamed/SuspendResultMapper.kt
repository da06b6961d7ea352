/*
 * Contract for turning a load request, fetched through a holder, into a MappedResult while
 * suspended.
 */
package unnamed

interface SuspendResultMapper {
    suspend fun map(holder: ContextHolder2, request: LoadRequest): MappedResult
}
