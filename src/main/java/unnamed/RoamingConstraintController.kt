/*
 * A constraint controller for work that requires charging; it reports reason code 6.
 */
package unnamed

class RoamingConstraintController(tracker: BatteryChargingTracker) : ConstraintController<Boolean>(tracker) {
    private val priority = 6

    override fun hasConstraint(workSpec: ContentRequest): Boolean {
        return workSpec.constraints.requiresCharging
    }

    override fun getReason(): Int {
        return this.priority
    }

    override fun isConstrained(value: Boolean?): Boolean {
        // Constrained when the tracked value is false; a null value throws.
        return !value!!
    }
}
