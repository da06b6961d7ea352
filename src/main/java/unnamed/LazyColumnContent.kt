/*
 * Fills a ContentHost with two ComposableBlock entries in a fixed order. The training details item
 * comes first, built from the model, fragment, ComposeView, state flow and training. The smart
 * card item comes second.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

import com.zalnovik.learning.lxp.unified.loDetail.SmartCardItem
import com.zalnovik.learning.lxp.unified.loDetail.TrainingDetailsItem
import com.zalnovik.learning.lxp.unified.loDetail.UnifiedLoDetailFragment
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

import kotlinx.coroutines.flow.StateFlow

class LazyColumnContent(
    val smartCardModel: SmartCardModel,
    val fragment: UnifiedLoDetailFragment,
    val composeView: ComposeView,
    val stateFlow: StateFlow<*>,
    val training: Training
) : (ContentHost) -> Unit {
    override fun invoke(scope: ContentHost) {
        scope.bindContent(
            ComposableBlock(
                true,
                -1690907584,
                TrainingDetailsItem(
                    smartCardModel,
                    fragment,
                    composeView,
                    stateFlow,
                    training)
            )
        )
        // The smart card block needs only the model and the fragment.
        scope.bindContent(
            ComposableBlock(
                true,
                1597071351,
                SmartCardItem(
                    smartCardModel,
                    fragment)
            )
        )
    }
}
