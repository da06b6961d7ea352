package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

/**
 * A card tapped in a discover "view all" list, once the device is online (ChannelSmartCardClickHandler): opens the card's
 * detail through the list's navigation.
 */
class SmartCardTapListener(private val handler: ChannelCallbacks, private val card: SmartCardModel) : () -> Unit {
    override fun invoke() {
        handler.onSmartCardClick(card)
    }
}
