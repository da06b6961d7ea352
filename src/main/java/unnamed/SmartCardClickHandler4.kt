/*
 * Handles a smart card tap by passing the lock, the selection callback and the chosen card in a
 * SmartCardSheetConfig to the context's runWhenOnline.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardClickHandler4(
    private val context: Context,
    private val store: SingleFlightLock,
    private val onSelected: (SmartCardModel) -> Unit
) : (SmartCardModel) -> Unit {
    override fun invoke(model: SmartCardModel) {
        context.runWhenOnline(SmartCardSheetConfig(
            store,
            onSelected,
            model
        ))

    }
}
