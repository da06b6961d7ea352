/*
 * Turns a selected journey section into navigation. When the network check passes, it wraps the
 * bean in a section-list action and navigates with the controller found from the compose view.
 */
package unnamed

import androidx.navigation.Navigation

import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.lxp.journey.LXPJourneyDetailFragment
import com.zalnovik.learning.models.lxp.journey.JourneySectionNavigationBean

/**
 * Navigates from the compose view to the selected journey section when
 * [NetworkUtils.checkNetworkOrToast] passes.
 */
class JourneyNavigationObserver(
    val fragment: LXPJourneyDetailFragment,
    val composeView: ComposeView,
) : Function1<JourneySectionNavigationBean, Unit> {

    override fun invoke(journeySectionNavigationBean: JourneySectionNavigationBean) {
        val context = fragment.requireContext()
        // When the check fails, nothing navigates, and any message comes from checkNetworkOrToast.
        if (context.checkNetworkOrToast()) {
            val action = ActionToJourneySectionList(journeySectionNavigationBean)
            val helper = Navigation.findNavController(composeView)
            helper.navigate(action)
        }
    }
}
