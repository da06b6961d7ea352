package unnamed

import com.zalnovik.learning.models.TrainingAction

/** Predicate: whether the action is hidden. */
internal class TrainingActionHiddenFilter : (TrainingAction) -> Boolean {
    /**
     * As a filter predicate, true selects hidden actions; use filterNot to drop them.
     */
    override fun invoke(action: TrainingAction): Boolean = action.isHidden
}
