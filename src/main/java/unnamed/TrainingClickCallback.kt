/*
 * Ignores the clicked argument and passes learningObject cast to Training to callback, throwing if
 * it is another type.
 */
package unnamed

import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training

class TrainingClickCallback(
    val callback: (Training) -> Unit,
    val learningObject: LearningObject,
) : (Training) -> Unit {
    override fun invoke(it: Training) {
        callback(learningObject as Training)
    }
}
