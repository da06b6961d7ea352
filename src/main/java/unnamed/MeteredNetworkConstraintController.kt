/*
 * A work constraint for jobs that require a metered network. It applies only to work specs that
 * ask for METERED, and reports them as constrained whenever the network is disconnected or not
 * metered.
 */
package unnamed

class MeteredNetworkConstraintController(tracker: NetworkStateTracker) : ConstraintController<NetworkCapabilitiesState>(tracker) {

    val mReason = 7

    override fun getReason(): Int {
        return this.mReason
    }

    override fun isCompatible(workSpec: ContentRequest): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED
    }

    override fun isConstrained(value: NetworkCapabilitiesState): Boolean {
        return !value.isConnected || !value.isMetered
    }

    companion object {
        init {
            tagWithPrefix("NetworkMeteredCtrlr")
        }
    }
}
