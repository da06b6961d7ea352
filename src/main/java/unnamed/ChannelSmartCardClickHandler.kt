/*
 * On invoke, passes the context's runWhenOnline a tap listener built from the stored callbacks and
 * the constructor's card.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class ChannelSmartCardClickHandler(private val context: Context, private val handler: ChannelCallbacks, private val card: SmartCardModel) : (SmartCardModel) -> Unit {
    override fun invoke(it: SmartCardModel) {
        context.runWhenOnline(SmartCardTapListener(handler, card))
    }
}
