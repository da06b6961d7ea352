/*
 * Accepts an action only when shouldRetain is set and allowedIds contains its actionId.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction

class ActionFilter(
    val shouldRetain: Boolean,
    val allowedIds: List<Int?>
) : (TrainingAction) -> Boolean {
    override fun invoke(action: TrainingAction): Boolean {
        return this.shouldRetain && this.allowedIds.contains(action.actionId)
    }
}
