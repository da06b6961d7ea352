/*
 * Chooses what the smart-card screen shows from the UI state. It clears the pull-to-refresh flag
 * once loading has finished, whether with cards or with an error.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardsRefreshContent(
    private val uiState: TrendingCardUiState,
    private val onCardClick: ChannelCallbacks,
    private val cardStyle: CarousalsViewAllViewModel,
    private val context: Context,
    private val refreshing: MutableState<Boolean>
) {

    @Composable
    fun Content() {
        // While loading, cards already in the list stay on screen instead of placeholders, and the
        // refreshing flag is left unchanged.
        if (uiState.isLoading) {
            if (uiState.list.isEmpty()) {
                PlaceholderList()
            } else {
                SmartCardCarousel(
                    list = uiState.list,
                    channelCallbacks = onCardClick,
                    user = cardStyle.user
                )
            }
        } else if (uiState.isError) {
            refreshing.value = false
            // The error check comes before the list check, so an error shows the empty state even
            // when the list holds cards.
            EmptyState(context)
        } else {
            refreshing.value = false
            SmartCardCarousel(
                list = uiState.list,
                channelCallbacks = onCardClick,
                user = cardStyle.user
            )
        }
    }
}
