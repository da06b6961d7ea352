/*
 * Stores an e-signature on an observation and returns the id from put. When no observation has
 * that id, nothing is written and null is returned.
 */
package unnamed

class SetESignature(
    private val observationId: Long,
    private val repository: ObservationRepositoryImpl,
    private val eSignature: String
) {
    suspend operator fun invoke(): Long? {
        val obs = this@SetESignature.repository.getObservationBox().get(this@SetESignature.observationId)
        if (obs != null) {
            obs.eSignature = this@SetESignature.eSignature
            return this@SetESignature.repository.getObservationBox().put(obs)
        }
        return null
    }
}
