/*
 * Supplies the pull-to-refresh body for a smart card screen. It draws SmartCardContent on a gray
 * background surface and passes all six constructor values through unchanged.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

internal class SmartCardPullToRefreshContent(
    private val header: ListStateHolder,
    private val smartCardState: ItemState<SmartCardModel>,
    private val actions: SmartCardViewModel,
    private val navigation: ItemRenderer,
    private val isLoading: Boolean,
    private val refreshing: ValueState<Boolean>,
) : PullToRefreshBoxWrapper {
    @Composable
    override fun PullToRefreshScope.invoke() {
        BackgroundSurface(backgroundColor = R.color.gray_background.toResourceColor()) {
            // isLoading is a fixed Boolean captured when this object is built, while refreshing is
            // passed as its state holder.
            SmartCardContent(header, smartCardState, actions, navigation, isLoading, refreshing)
        }
    }
}
