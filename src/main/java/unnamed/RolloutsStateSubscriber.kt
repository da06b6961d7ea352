/*
 * Copies each rollout assignment from a config update into a stored form, capping parameter values
 * at 256 characters, then hands the list to the user metadata's assignment store. A persist task
 * holding the store's current assignments is submitted to the background worker only when the
 * store reports a change.
 */
package unnamed

class RolloutsStateSubscriber(val userMetadata: UserMetadata) :
    ConfigUpdateSubscriber {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val configUpdateRolloutAssignments = rolloutsState.rolloutAssignments

        val instrumentationRolloutAssignments: MutableList<StoredRolloutAssignment> = ArrayList()

        for (assignment in configUpdateRolloutAssignments) {

            val rolloutId = assignment.rolloutId
            val parameterKey = assignment.parameterKey
            val parameterValue = assignment.parameterValue
            val variantId = assignment.variantId

            instrumentationRolloutAssignments.add(
                StoredRolloutAssignmentValue(
                    assignment.templateVersion,
                    rolloutId,
                    parameterKey,
                    if (parameterValue.length <= 256) parameterValue else parameterValue.substring(0, 256),
                    variantId
                )
            )
        }

        // The update and the read of the assignments both run while holding the store's monitor,
        // as one block for any code synchronizing on the store.
        synchronized(userMetadata.rolloutAssignmentStore) {
            if (userMetadata.rolloutAssignmentStore.updateAssignments(instrumentationRolloutAssignments)) {
                val newRolloutsStateEvent =
                    RolloutsStatePersistTask(userMetadata, userMetadata.rolloutAssignmentStore.getAssignments())
                userMetadata.backgroundWorker.submit(newRolloutsStateEvent)
            }
        }
    }
}
