/*
 * Predicate on TrainingAction that ignores its input and returns the constructor's fixed flag.
 */
package unnamed

import com.zalnovik.learning.models.TrainingAction

class ConstantActionFilter(
    private val bagels: Boolean
) : Function1<TrainingAction, Boolean> {
    override fun invoke(it: TrainingAction): Boolean {
        return bagels
    }
}
