/*
 * Adapts a click callback into a one-argument function that ignores the model it is called with
 * and always passes the captured data instead.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class CapturedSmartCardClickHandler(
    val onClick: (SmartCardModel) -> Unit,
    val data: SmartCardModel
) : Function1<SmartCardModel, Unit> {
    override fun invoke(model: SmartCardModel) {
        onClick(data)
    }
}
