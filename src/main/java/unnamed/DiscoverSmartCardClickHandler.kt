/*
 * Serves as the click callback for Discover dashboard smart cards and hands each tapped card to
 * SmartCardUtils.openSmartCard. The call also passes the fragment's HTTP client manager, deep link
 * handler and host activity, the view tree owner found from the Compose view, the Discover
 * destination id and the Discover screen name as category.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.discover.DiscoverDashboardFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.AmplitudeEventTracker

class DiscoverSmartCardClickHandler(
    private val discoverFragment: DiscoverDashboardFragment,
    private val composeView: ComposeView
) : (SmartCardModel) -> Unit {

    override fun invoke(smartCard: SmartCardModel) {
        // requireContext and requireActivity throw while the fragment is detached, and a host that
        // is not MainActivity is passed as a null activity.
        SmartCardUtils.openSmartCard(
            smartCard = smartCard,
            httpClientManager = discoverFragment.galaxyHttpClientManager,
            context = discoverFragment.requireContext(),
            deepLinkHandler = discoverFragment.lxpDeepLinkHandler,
            navBackStackEntry = ComposeViewUtils.findViewTreeOwner(composeView),
            activity = discoverFragment.requireActivity() as? MainActivity,
            navDestinationID = R.id.navDiscover,
            category = AmplitudeEventTracker.ScreenName.DISCOVER.value
        )
    }
}
