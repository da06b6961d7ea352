package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * A card tapped on the discover dashboard opens its detail; discover is the source graph.
 */
class DashboardClickHandler(
    private val fragment: DiscoverDashboardFragment,
    private val composeView: ComposeView
) : (SmartCardModel) -> Unit {
    override fun invoke(card: SmartCardModel) {
        fragment.requireContext().runWhenOnline {
            composeView.findNavController().navigateToSmartCard(card, R.id.navDiscover, AmplitudeEventTracker.ScreenName.DISCOVER.value)
        }
    }
}
