/*
 * Swaps in the given smart card for an item with the same id but a different completion flag; any
 * other item passes through unchanged.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardMatcher(
    private val smartCard: SmartCardModel
) : suspend (SmartCardModel) -> SmartCardModel {
    override suspend fun invoke(smartCardItem: SmartCardModel): SmartCardModel {
        return if (smartCardItem.smartCardId == smartCard.smartCardId && smartCardItem.isCompleted != smartCard.isCompleted) {
            smartCard
        } else {
            smartCardItem
        }

    }
}
