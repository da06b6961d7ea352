package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_

class DeleteSmartCardsByUserKey(
    private val holder: SmartCardStore,
    private val userKey: String
) {
    suspend operator fun invoke() {
        val collection = holder.collectionBox

        val query = ObjectBoxQueries.buildQuery(
            SmartCardCollection_.portalUserKey,
            userKey,
            collection
        )
        // Each collection's cards are removed before the collections themselves.
        val boxes = query.find()
        boxes.forEach { smartCardCollection ->
            holder.smartCardBox.remove(smartCardCollection.smartCards)
        }
        // The same query is read again for ids; with no match, nothing is removed.
        val ids = query.property(SmartCardCollection_.objectBoxId).findLongs().toList()
        holder.collectionBox.removeByIds(ids)
    }
}
