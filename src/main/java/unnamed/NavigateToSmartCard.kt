/*
 * Click action for a smart card on the view-all feed: it optionally records a channel card visit,
 * then navigates to the card.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R
import com.zalnovik.learning.lxp.home.viewall.LXPFeedViewAllFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.AmplitudeEventTracker.ScreenName

class NavigateToSmartCard(
  val fragment: LXPFeedViewAllFragment,
  val smartCard: SmartCardModel,
) : (() -> Unit) {

  override operator fun invoke() {
    with(fragment) {
      // The visit is reported only when the navigation arguments request it, and always before
      // navigation starts.
      if (navArgs.callCardVisitRequest) {
        feedViewModel.channelCardVisit(navArgs.channelId, smartCard.smartCardId)
      }
      SmartCardNavigation.navigateToSmartCard(
        findNavController(),
        smartCard,
        R.id.feedViewAllFragment,
        ScreenName.HOME.value
      )
    }
  }
}
