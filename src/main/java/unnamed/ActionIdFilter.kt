/*
 * Predicate that accepts a training action only when its actionId appears in actionIds.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction

class ActionIdFilter(private val actionIds: IntArray): (TrainingAction) -> Boolean {
    override fun invoke(action: TrainingAction) = action.actionId in actionIds
}
