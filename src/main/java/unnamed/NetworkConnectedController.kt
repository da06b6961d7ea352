/*
 * Applies only to requests requiring a CONNECTED network, and treats the constraint as unmet
 * unless the network is both connected and validated.
 */
package unnamed

class NetworkConnectedController(tracker: NetworkStateTracker) :
    ConstraintController<NetworkCapabilitiesState>(tracker) {

    override val reason: Int = 7

    override fun isCompatible(workSpec: ContentRequest): Boolean =
        workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED

    override fun isConstrained(value: NetworkCapabilitiesState): Boolean =
        !value.connected || !value.validated
}
