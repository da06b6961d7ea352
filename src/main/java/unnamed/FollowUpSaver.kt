/*
 * Mutates the given follow-up's loading and completed flags, then stores it in the repository's
 * box and returns put's Long.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel

class FollowUpSaver(
    private val followUp: FollowUpModel,
    private val repository: FollowUpRepository,
    private val isLoading: Boolean,
    private val isCompleted: Boolean
) {

    fun save(): Long {
        followUp.isLoading = isLoading
        followUp.completed = isCompleted
        return repository.followUpBox.put(followUp)
    }
}
