/*
 * Sends the id of the card given at construction, not the clicked card, to the callback.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardIdForwarder(private val onSmartCardId: (String?) -> Unit, private val smartCard: SmartCardModel) : (SmartCardModel) -> Unit {
    override fun invoke(clicked: SmartCardModel) {
        onSmartCardId.invoke(smartCard.smartCardId)
    }
}
