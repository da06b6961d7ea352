package unnamed

/**
 * Based on the status of [StorageStatusReceiver], constraints are met when [isConstrained] returns false
 */
class TrackerConstraintController(tracker: StorageStatusReceiver) :
    ConstraintController<Boolean>(tracker) {
    val constraintId: Int = 9

    /**
     * Only work that requires storage not being low is checked here.
     */
    override fun isCompatible(workSpec: ContentRequest): Boolean {
        return workSpec.constraints.requiresStorageNotLow
    }

    override val reason: Int
        get() = constraintId

    /**
     * The work is constrained whenever the tracked value is false.
     */
    override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
