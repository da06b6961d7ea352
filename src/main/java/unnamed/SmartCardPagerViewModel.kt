/*
 * Holds the smart-card pager's state as LiveData: the card list, the current page index, the card
 * count and the latest mark-complete result. loadCards sets all of these up from the incoming
 * cards. It stamps every card with the lock and auto-complete flags and picks the starting page
 * from a card ID. markCardCompleted edits the matching cards in place and republishes the list
 * through updateLockedCards. The lookup helpers read whichever list is current and give -1 or null
 * when no list is loaded.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.Leaps
import com.zalnovik.learning.models.lxp.common.PathwayJourneyLeapObject
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import javax.inject.Inject

class SmartCardPagerViewModel @Inject constructor() : ViewModel() {

    private val _cardIndex = MutableLiveData(0)
    val cardIndexView: LiveData<Int> = _cardIndex
    /** The pager's current page, as the pager sets it. */
    val cardIndex: MutableLiveData<Int> get() = _cardIndex

    private val _cardCount = MutableLiveData(0)
    val cardCountView: LiveData<Int> = _cardCount
    /**
     * cards and cardsView are the same object. cardStateFlow maps only _cardIndex, so a new cards
     * value reaches it only when the index next changes.
     */
    val cards = MutableLiveData<List<SmartCardModel>>()
    val cardsView: LiveData<List<SmartCardModel>> = cards
    /** The card on the pager's current page (a page's detail screen auto-completes it). */
    val cardStateFlow: LiveData<SmartCardModel?> = _cardIndex.map { index -> cards.value?.getOrNull(index) }
    val markCompleteResult = MutableLiveData<MarkCompleteResult?>()
    val markCompleteResultView: LiveData<MarkCompleteResult?> = markCompleteResult
    var leaps: Leaps?=null

    var currentContext: String = ""
    var currentContextId: String = ""
    val leapObject = MutableLiveData<PathwayJourneyLeapObject>()

    fun loadCards(
        cards: List<SmartCardModel>,
        currentContextId: String,
        currentContext: String,
        currentCardID: String,
        leaps: Leaps?,
        sensorsInteraction: Boolean,
        isLocked: Boolean
    ) {
        // Clears the result first, so observers don't see a result left over from an earlier load.
        markCompleteResult.value = null

        this.currentContext = currentContext
        this.currentContextId = currentContextId
        this.cards.value = run {
            (cards.map {
                // Every card gets isAssigned from isLocked and autoComplete from
                // sensorsInteraction, so all cards carry the same two flags.
                it.copy().apply {
                    isAssigned = isLocked
                    autoComplete = sensorsInteraction
                }
            }) as List<SmartCardModel>
        }
        _cardCount.value = cards.size
        // A blank ID starts on page 0. An unmatched ID stores the -1 from indexOfFirst. For
        // example, IDs [a, b, c] with "c" give index 2.
        _cardIndex.value = if (currentCardID.isBlank()) 0 else cards.indexOfFirst { it.smartCardId == currentCardID }
        this.leaps = leaps
        // Only the first leap is published. With no leaps, leapObject keeps its previous value.
        leaps?.leapsList?.firstOrNull()?.let { leap -> leapObject.value = leap }

    }


    /**
     * When fatigueTier is true, the matching card is marked completed at 100. When it is false,
     * completion is cleared, the state is taken from the API model (null if there is none) and the
     * percentage becomes 0.
     */
    fun markCardCompleted(
        cardId: String,
        fatigueTier: Boolean,
        markCompleteApiModel: MarkCompleteApiModel?
    ) {
        // The result is set before the list changes, so its observers are notified first.
        markCompleteResult.value = MarkCompleteResult(markCompleteApiModel)
        // Cards are edited in place. If no list was loaded, the loop does nothing and an empty
        // list goes to updateLockedCards.
        val list = cards.value.orEmpty()
        for (smartCardModelList in list) {
            if (smartCardModelList.smartCardId == cardId) {
                smartCardModelList.isCompleted = fatigueTier
                if (fatigueTier) {
                    smartCardModelList.completionState = "COMPLETED"
                    smartCardModelList.completedPercentage = 100
                } else {
                    smartCardModelList.completionState = markCompleteApiModel?.state
                    smartCardModelList.completedPercentage = 0
                }
            }
        }
        cards.value = list.updateLockedCards()
    }

    /**
     * Scans in order and returns the first position whose ID equals cardId. It returns -1 when no
     * list is loaded or no card matches.
     */
    fun indexOfCard(cardId: String): Int {
        val list = cards.value
        if (list == null) {
            return -1
        } else {
            list.forEachIndexed { index, smartCardModel ->
                if (smartCardModel.smartCardId == cardId) {
                    return index
                }
            }
            return -1
        }
    }

    /**
     * A negative or out-of-range index, or no loaded list, gives null.
     */
    fun getCardAt(index: Int): SmartCardModel? = cards.value.orEmpty().getOrNull(index)

    /**
     * True only when a card exists at index and its ID equals cardID exactly.
     */
    fun isCardAt(index: Int, cardID: String): Boolean {
        val model = getCardAt(index)
        return model != null && model.smartCardId == cardID
    }
}
