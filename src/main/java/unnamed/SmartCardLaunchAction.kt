/*
 * Callback that waits for runWhenOnline, then has the channel callbacks perform the burst action.
 * It uses the stored snackbar host state and the card fixed at construction.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardLaunchAction(
    private val context: Context,
    private val cardSession: SnackbarHostState,
    private val cardCallbacks: ChannelCallbacks,
    private val card: SmartCardModel
) : Function1<SmartCardModel, Unit> {
    override fun invoke(it: SmartCardModel) {
        context.runWhenOnline {
            cardCallbacks.performBurstAction(cardSession, card)
        }
    }
}
