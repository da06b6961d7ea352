/*
 * Renders one lazy list item for a smart card by handing its stored parameters to
 * trainingInfoSection. The value of visibleState is read on each composition and passed as the
 * advert-card flag. layoutScope serves as the feeds provider, and detailCard is passed as the
 * refreshed card model.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.StateFlow

internal class SmartCardItem(
    private val cardModel: SmartCardModel,
    private val layoutScope: VideoPlayerViewModel,
    private val onCardClick: (CourseAction) -> Unit,
    private val columnSpans: Triple<Int, Int, Int>,
    private val title: String,
    private val subtitle: String,
    private val onIndexChanged: (Int) -> Unit,
    private val isExpanded: Boolean,
    private val uiStateFlow: StateFlow<SocialActionUiState>,
    private val detailCard: SmartCardModel,
    private val visibleState: MutableState3<Boolean>
) {
    /**
     * Defined on LazyItemScope, so it can only be called from inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.invoke() {
        val isCSODCard = visibleState.value
        trainingInfoSection(
            model = cardModel,
            idFeedsProvider = layoutScope,
            onCardClick = onCardClick,
            columnSpans = columnSpans,
            title = title,
            subtitle = subtitle,
            onIndexChanged = onIndexChanged,
            isCardExpanded = isExpanded,
            uiStateFlow = uiStateFlow,
            isAdvertCard = isCSODCard,
            cardModelRefreshed = detailCard
        )
    }
}
