/*
 * Fits any slot needing the four-argument training callback, and invoking it has no side effects.
 */
package unnamed

import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction

/** Training callback that ignores its arguments. */
class TrainingCallbackNoOp : (Training, List<TrainingAction>, CurriculumEventMetaData?, String) -> Unit {

    override fun invoke(training: Training, actions: List<TrainingAction>, curriculumEventMetaData: CurriculumEventMetaData?, parentName: String) {
    }
}
