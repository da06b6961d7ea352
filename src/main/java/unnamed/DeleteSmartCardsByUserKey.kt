/*
 * Deletes every smart card collection stored under one portal user key. The same query first finds
 * the collections so their cards can be removed from the card box, then yields their ids to remove
 * the collections.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_

class DeleteSmartCardsByUserKey(
    private val holder: SmartCardRepositoryImpl,
    private val userKey: String
) {
    suspend operator fun invoke() {
        val collection = holder.smartCardCollectionBox

        val query = collection.query(SmartCardCollection_.portalUserKey.equal(userKey)).build()
        val boxes = query.find()
        boxes.forEach { smartCardCollection ->
            holder.smartCardModelBox.remove(smartCardCollection.smartCards)
        }
        val ids = query.property(SmartCardCollection_.objectBoxId).findLongs().toList()
        holder.smartCardCollectionBox.removeByIds(ids)
    }
}
