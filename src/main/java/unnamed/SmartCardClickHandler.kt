/*
 * Handles a smart card click by passing an open action for that card and renderer to the context's
 * runWhenOnline.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardClickHandler(
    val context: Context,
    val callbacks: ItemRenderer
) : (SmartCardModel) -> Unit {
    override fun invoke(cardItem: SmartCardModel) {
        context.runWhenOnline(SmartCardOpenAction(callbacks, cardItem))
    }
}
