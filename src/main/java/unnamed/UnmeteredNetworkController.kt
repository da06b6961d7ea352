package unnamed

import android.os.Build

/**
 * Constraint for work that requires an unmetered network; it is constrained while the
 * network is not connected or is metered.
 */
class UnmeteredNetworkController(
    tracker: NetworkStateTracker,
) : ConstraintController<NetworkCapabilitiesState>(tracker) {
    override val constraintId = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED counts only on Android R and later; earlier versions ignore it.
        return networkType == NetworkType.UNMETERED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    /**
     * A disconnected network also constrains the work, not just a metered one.
     */
    override fun isConstrained(value: NetworkCapabilitiesState): Boolean =
        !value.isConnected || value.isMetered
}
