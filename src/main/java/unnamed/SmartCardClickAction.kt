package unnamed

import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Wraps a callback and a [LearningObject], invoking the callback with the learning object when called.
 *
 * @param callback The function to be executed, receiving the [LearningObject] as a parameter.
 * @param learningObject The learning object associated with the smart card.
 */
class SmartCardClickAction(
    private val callback: (SmartCardModel) -> Unit,
    private val learningObject: LearningObject
) : (SmartCardModel) -> Unit {
    /**
     * The incoming model is ignored; the callback always receives the stored learning object.
     */
    override fun invoke(smartCardModel: SmartCardModel) {
        callback.invoke(learningObject as SmartCardModel)
    }
}
