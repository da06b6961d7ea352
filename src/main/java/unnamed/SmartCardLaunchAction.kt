package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardLaunchAction(
    private val context: Context,
    private val cardSession: SingleFlightLock,
    private val cardCallbacks: ChannelCallbacks,
    private val card: SmartCardModel
) : Function1<SmartCardModel, Unit> {
    override fun invoke(it: SmartCardModel) {
        // The argument is ignored; the card captured at construction is always used, gated by
        // runWhenOnline.
        runWhenOnline(context) {
            cardCallbacks.performBurstAction(cardSession, card)
        }
    }
}
