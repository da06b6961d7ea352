/*
 * Composable lazy-list item body for offline learning objects. It looks up the item at an index
 * and renders a TrainingCard for a Training or a SmartCardItem for a SmartCardModel, passing the
 * shared user and wiring each click to its matching callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyItemScope
import com.zalnovik.learning.models.LearningObject
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class LearningObjectItemContent(
    private val learningObjects: List<LearningObject>,
    private val stateHolder: OfflineLearningObjectsViewModel,
    private val onTrainingClick: (LearningObject) -> Unit,
    private val onSmartCardClick: (LearningObject) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // An index outside learningObjects throws IndexOutOfBoundsException.
        val item = learningObjects[index]
        // Items that are neither Training nor SmartCardModel render nothing.
        when (item) {
            is Training -> {
                // Callbacks are remembered keyed on the click lambda and item, so a new one is
                // built only when either changes.
                TrainingComposables.TrainingCard(
                    training = item,
                    currentUser = stateHolder.user,
                    callback = remember(onTrainingClick, item) { TrainingClickCallback(onTrainingClick, item) },
                    imageLoader = stateHolder.imageLoader
                )
            }
            is SmartCardModel -> {
                SmartCardItem(
                    model = item,
                    showGradient = false,
                    currentUser = stateHolder.user,
                    callback = remember(onSmartCardClick, item) { SmartCardClickAction(onSmartCardClick, item) }
                )
            }
        }
    }
}
