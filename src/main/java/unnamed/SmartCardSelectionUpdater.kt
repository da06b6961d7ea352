/*
 * Rebuilds the paging state's list so that each card whose id matches the given card takes that
 * card's completion flag. Order and the other cards stay unchanged.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import kotlinx.coroutines.flow.update

class SmartCardSelectionUpdater(
    private val viewModel: CarousalsViewAllViewModel,
    private val smartCard: SmartCardModel
) {
    suspend fun update() {
        val list = viewModel.pagingState.value.list.fold<SmartCardModel, ArrayList<SmartCardModel>>(
            arrayListOf()
        ) { acc, smartCardModel ->
            acc.add(
                if (smartCardModel.smartCardId == smartCard.smartCardId)
                    smartCardModel.copy(isCompleted = smartCard.isCompleted)
                else smartCardModel
            )
            acc
        }
        // Copying the state keeps its other fields as they were.
        viewModel.pagingState.update { it.copy(list = list) }
    }
}
