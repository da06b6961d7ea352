/*
 * Extends DensityScope with one suspending fetch that returns an untyped, nullable result.
 */
package unnamed

interface SuspendFetcher : DensityScope {
    suspend fun fetch(): Any?
}
