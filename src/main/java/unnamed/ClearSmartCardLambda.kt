/*
 * Pushes a copy of the current smart card into the channel view model, then clears the shared
 * selection; a null card, or one with a null or empty ID, does nothing.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class ClearSmartCardLambda(
    private val smartCard: SmartCardModel?,
    private val channelViewModel: ChannelDetailViewModel,
    private val sharedViewModel: SharedViewModel
) {
    operator fun invoke() {
        val validSmartCard = smartCard?.takeIf {
            it.smartCardId.isNullOrEmpty().not()
        } ?: return
        channelViewModel.updateSmartCard(validSmartCard.copy())
        sharedViewModel.setSelectedSmartCard(null)
    }
}
