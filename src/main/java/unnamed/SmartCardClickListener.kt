/*
 * A click handler that opens a tapped SmartCardModel from a CarousalsViewAllFragment. It passes
 * the fragment's client manager, deep link handler and context, along with the nav controller
 * found from composeView, the Discover destination id and the screen name.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.discover.CarousalsViewAllFragment
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardClickListener(
    private val fragment: CarousalsViewAllFragment,
    private val composeView: ComposeView
) : (SmartCardModel) -> Unit {

    override fun invoke(smartCardModel: SmartCardModel) {
        val galaxyHttpClientManager = fragment.galaxyHttpClientManager
        val lxpDeepLinkHandler = fragment.lxpDeepLinkHandler
        // requireContext and requireActivity throw unless the fragment is attached, so invoke must
        // run only while it is.
        val context = fragment.requireContext()

        smartCardModel.openSmartCard(
            galaxyHttpClientManager,
            context,
            lxpDeepLinkHandler,
            composeView.findNavController(),
            fragment.requireActivity() as? MainActivity,
            R.id.navDiscover,
            AmplitudeEventTracker.ScreenName.DISCOVER.value
        )
    }
}
