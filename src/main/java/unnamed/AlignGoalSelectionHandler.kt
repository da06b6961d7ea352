package unnamed

import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.models.goals.AlignGoalListResponse

class AlignGoalSelectionHandler(private val fragment: AlignGoalFragment) :
    (AlignGoalListResponse.AlignGoalModel, Int) -> Unit {
    /**
     * The index is ignored; postValue delivers the model later on the main thread, as the picked goal the
     * screen's Align reads (alignGoalResult).
     */
    override fun invoke(model: AlignGoalListResponse.AlignGoalModel, index: Int) {
        fragment.viewModel.alignGoalResult.postValue(model)
    }
}
