/*
 * Suspends on the owner view model's refreshPendingApproval and returns its result.
 */
package unnamed

class RetryContinuation(private val owner: ObservationDetailsViewModel) {
    suspend fun run(): Any? = owner.refreshPendingApproval()
}
