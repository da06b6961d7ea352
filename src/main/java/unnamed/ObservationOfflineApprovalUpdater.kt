/*
 * Records whether an observation's approval was submitted offline, loading the observation by id
 * and writing it back to the observation box.
 */
package unnamed

class ObservationOfflineApprovalUpdater(private val repository: ObservationRepositoryImpl, observationId: Long,
                                        private val approved: Boolean) {

    private val observationId: Long = observationId

    suspend fun run(): Long? {
        val observation = repository.getObservationBox().get(observationId)
        var id: Long? = null
        if (observation != null) {
            observation.isApprovalSubmittedInOffline = approved
            id = repository.getObservationBox().put(observation)
        }
        // Null when no observation has that id, otherwise the id that put returned.
        return id
    }

}
