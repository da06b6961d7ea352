/*
 * Waits for the analytics context to finish initializing, then updates the identity, keeping the
 * current user ID and setting the device ID to entityId.
 */
package unnamed

class DeferredUpdateTask(
    private val amplitudeContext: AmplitudeContext,
    private val entityId: String
) {

    suspend fun invokeSuspend() {
        amplitudeContext.initialization.await()

        val delegate = amplitudeContext.identityContainer()
            .identityManager
        delegate.updateIdentity(
            Identity(
                userId = delegate.currentIdentity()
                    .userId,
                deviceId = entityId
            ),
            IdentityUpdateType.Updated
        )
    }
}
