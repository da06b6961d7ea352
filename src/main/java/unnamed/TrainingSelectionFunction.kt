package unnamed

import com.zalnovik.learning.details.modernUI.ImageFragmentModern
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import java.util.ArrayList
import kotlin.jvm.functions.Function1

/**
 * mode selects the behaviour. With 0, context is an ImageFragmentModern, value is a Resource, and
 * the result is Unit. With any other mode, context is a list of action ids and the result is a
 * Boolean.
 */
class TrainingSelectionFunction(
    private val context: Any,
    private val mode: Int
) : Function1<Any?, Any> {

    override operator fun invoke(value: Any?): Any {
        return when (mode) {
            // A null value or null data changes nothing, and neither does a LearningObject that is
            // not a Training. Data that is not a LearningObject throws ClassCastException.
            0 -> {
                (value as Resource<*>?)?.data
                    ?.let { it as LearningObject }
                    ?.takeIf { it is Training }
                    ?.also {
                        (context as ImageFragmentModern).detailsFragmentViewModel.apply {
                            val training = (it as Training)
                            this@apply.training = training
                            context.updateTitle(training)
                            context.updateButtons(training)
                        }
                    }
                Unit
            }
            else -> {
                // True when the action's actionId is in the list.
                val el = value as TrainingAction
                (context as ArrayList<Int>).contains(el.actionId)
            }
        }
    }
}
