package unnamed

import com.zalnovik.learning.goals.AlignGoalFragment
import com.zalnovik.learning.models.goals.AlignGoalListResponse

class AlignGoalSelectionHandler(private val fragment: AlignGoalFragment) :
    (AlignGoalListResponse.AlignGoalModel, Int) -> Unit {
    /**
     * The index is ignored; postValue delivers the model later on the main thread.
     */
    override fun invoke(model: AlignGoalListResponse.AlignGoalModel, index: Int) {
        fragment.viewModel.goalData.postValue(model)
    }
}
