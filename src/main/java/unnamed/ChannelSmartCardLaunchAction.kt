/*
 * When invoked, this may record a visit to a smart card on a background coroutine, then navigates
 * from the channel detail screen to that card. The sync is started first but never awaited, so
 * navigation does not wait for it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.lxp.channel.channelDetails.ChannelDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.R

class ChannelSmartCardLaunchAction(
    private val shouldSync: Boolean,
    private val viewModel: ChannelDetailViewModel,
    private val smartCard: SmartCardModel,
    private val fragment: ChannelDetailFragment,
): () -> Unit {
    override fun invoke() {
        if(shouldSync){
            val channelId = viewModel.selectedCarouselId
            val smartCardId = smartCard.smartCardId

            // The ids are read before the launch. The visit coroutine runs in the view model's
            // scope on the IO dispatcher, so it is cancelled together with that view model.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ChannelCardVisitCoroutine(viewModel, channelId, smartCardId)(this)
            }
        }


        // This runs whether or not a sync was requested. The channel detail destination and the
        // CHANNEL screen name are given as the origin.
        SmartCardNavigation.navigateToSmartCard(
            fragment.findNavController(),
            smartCard,
            R.id.channelDetail,
            AmplitudeEventTracker.ScreenName.CHANNEL.value
        )
    }
}
