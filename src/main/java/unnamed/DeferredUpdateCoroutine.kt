/*
 * Waits for amplitude.isBuilt to complete and, when it yields true, sets the identity's user ID
 * while keeping the current device ID.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DeferredUpdateCoroutine(
    private val amplitude: AmplitudeContext,
    private val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A false result leaves the identity untouched; the scope argument is not used.
        val shouldLogEvent = deferred.await()
        if (shouldLogEvent) {
            val identityManager = amplitude.identityContainer.identityManager
            val identity = identityManager.getIdentity()
            identityManager.updateIdentity(
                Identity(
                    userId = userId,
                    deviceId = identity.deviceId
                ), LoadState.Updated
            )
        }

    }


    private inline val deferred get() = amplitude.isBuilt

}
