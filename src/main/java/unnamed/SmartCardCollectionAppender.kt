package unnamed

import timber.log.Timber

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardDbUtils
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel_
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection

class SmartCardCollectionAppender(
    private val owner: SmartCardRepositoryImpl,
    private val portalUserKey: String,
    private val smartCards: List<SmartCardModel>,
    private val collection: SmartCardCollection,
    private val sourceApi: SmartCardDbUtils.SmartCardSourceApi?) : Runnable {

    override fun run() {
        // Ids of the cards already stored for this user, keyed by smart card key
        val existingDbSmartCards = owner.smartCardModelBox.query(SmartCardModel_.portalUserKey.equal(portalUserKey))
            .build().use { it.find() }
            .associateBy({ it.smartCardKey }, { it.id })

        smartCards.forEach { existingSmartCard ->
            existingSmartCard.apply {
                // When no card is stored under this key, 0L is used. With an ObjectBox box, put on
                // id 0 inserts a new row.
                val existingId = existingDbSmartCards[existingSmartCard.smartCardKey] ?: 0L
                Timber.d(
                    "SMART_CARD_PAGING_DB ------------------addSmartCardsToCollection $existingId for $smartCardId-----------------")
                // Called before id is overwritten, so it sees the stored id for this card.
                owner.mapExistingDetails(this, existingId, sourceApi)
                id = existingId
            }
        }

        // Cards are appended to the collection, not replacing it. The cards are stored first: the
        // collection's put stores only the new ones, and a card stored before keeps its old fields
        // (its list position among them) unless it is put itself.
        owner.smartCardModelBox.put(smartCards)
        collection.smartCards.addAll(smartCards)
        owner.smartCardCollectionBox.put(collection)
    }
}
