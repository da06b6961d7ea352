package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.detailviewmodel.MarkCompleteApiModel
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The card pager's shared state for the unified LO detail's pages (in graph_smartcard_navigation): the page shown
 * (its index and the LMS training's loId, cardCountView), marking a page's card complete (markComplete, by the card
 * whose training it is) and the answer (markCompleteResultView). Written from its callers; the card pager
 * (SmartCardNavigationFragment) feeds it (its cards' trainings and the page it shows) and hands the answer on to its
 * cards (SmartCardPagerViewModel.markCardCompleted), so that the pathway or journey behind it shows the new progress.
 */
class MultiNavViewModel @Inject constructor(
    private val repository: ISmartCardDetailViewRepository,
) : ViewModel() {

    /** The answer to marking a page's card complete: the card and the server's completion (markCardCompleted's). */
    class MarkCompleteState(val returnCompleted: Boolean, val cardId: String, val response: MarkCompleteApiModel?)

    /** The page shown: its index and its training's loId. */
    val cardCount = MutableLiveData<Pair<Int, String?>>()
    val cardCountView: LiveData<Pair<Int, String?>> = cardCount

    private val markCompleteResult = MutableLiveData<MarkCompleteState>()
    val markCompleteResultView: LiveData<MarkCompleteState> = markCompleteResult

    /** The pager's card of each training loId, so that marking a training complete marks its card. */
    val cardOfTraining = HashMap<String, String>()

    fun markComplete(trainingLoId: String?) {
        val cardId = trainingLoId?.let(cardOfTraining::get) ?: return
        viewModelScope.launch {
            val result = repository.doMarkComplete(cardId)
            markCompleteResult.value = MarkCompleteState(result is ApiResult.Success, cardId, (result as? ApiResult.Success)?.data)
        }
    }
}
