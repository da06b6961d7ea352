package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.home.HomeLXPFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * Opens a card tapped in one of the home feeds; the home graph is the source graph.
 */
class HomeNavigationListener(private val fragment: HomeLXPFragment) : (SmartCardModel) -> Unit {
    override fun invoke(card: SmartCardModel) {
        fragment.findNavController().navigateToSmartCard(card, R.id.navLXPHome, AmplitudeEventTracker.ScreenName.HOME.value)
    }
}
