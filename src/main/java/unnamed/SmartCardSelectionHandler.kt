/*
 * Given a list of smart cards, picks the first whose id matches the fragment's navigation argument
 * and reports it to the fragment's record; when none matches, nothing is called.
 */
package unnamed

import com.zalnovik.learning.lxp.unified.eventDetail.UnifiedEventDetailFragment
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardSelectionHandler(private val fragment: UnifiedEventDetailFragment) :
    Function1<List<SmartCardModel>, Unit> {

    override fun invoke(cards: List<SmartCardModel>) {
        cards.find { it.smartCardId == fragment.navArgs.value.smartCardId }?.let {
            fragment.getRecord().onSmartCardSelected(it)
        }
    }
}
