package unnamed

import androidx.navigation.NavController
import com.zalnovik.learning.R
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class NavigationHolder
constructor(val navController: NavController) {
    /**
     * Opens a card of My learning in the detail its type names (ClickListener2's smart-card case; its other cases
     * belong to the channel and user lists).
     */
    val navigationListener: (SmartCardModel) -> Unit = {
        SmartCardNavigation.navigateToSmartCard(navController, it, R.id.navGalaxyMyLearnings, AmplitudeEventTracker.ScreenName.MY_LEARNING.value)
    }
}
