/*
 * Replaces the matching card in the view model's smart card list with the given model when its
 * completion flag differs, then publishes the list.
 */
package unnamed

import androidx.paging.map
import timber.log.Timber

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class SmartCardMatchLambda(
    private val viewModel: ProviderLearningSearchViewModel,
    private val model: SmartCardModel
){
    suspend operator fun invoke() {
        val mutableStateFlow = viewModel.smartCardsFlow

        // The current value of smartCardsFlow is read, but the result is written to
        // smartCardsState.
        mutableStateFlow.value.map { smartCardModel->
            if (smartCardModel.smartCardId == model.smartCardId){

                // A card with the same id and the same completion status is kept, so only a change
                // in completion swaps in the new model.
                if(smartCardModel.isCompleted != model.isCompleted){
                    Timber.d("matched card in search channel smartcard List")
                    return@map model
                }else{
                    return@map smartCardModel
                }
            }else{
                return@map smartCardModel
            }
        }.let { updatedList->
            viewModel.smartCardsState.value = updatedList
        }


    }
}
