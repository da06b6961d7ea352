/*
 * Replaces a matching card in the search results paging data with the given smart card, then
 * writes the mapped data back to the state.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import androidx.paging.map
import kotlinx.coroutines.flow.update

class SmartCardUpdater(
    private val viewModel: SearchViewModel,
    private val smartCard: SmartCardModel
) {

    suspend fun update() {
        val updated = viewModel.searchResultState.value.map { item ->
            (item as SmartCardModel).let {
                when {
                    // A card is swapped only when ids match and completion differs, e.g. same id
                    // with false versus true; each item must be a SmartCardModel or the cast
                    // throws.
                    it.smartCardId == smartCard.smartCardId
                            && it.isCompleted != smartCard.isCompleted -> smartCard
                    else -> item
                }
            }
        }
        viewModel.searchResultState.update { updated }
    }
}
