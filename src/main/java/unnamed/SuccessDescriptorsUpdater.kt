package unnamed

import com.zalnovik.learning.goals.CreateUpdateGoalFragment
import com.zalnovik.learning.models.goals.SuccessDescriptorsModel

class SuccessDescriptorsUpdater(val fragment: CreateUpdateGoalFragment) :
    Function1<SuccessDescriptorsModel, Unit> {
    /**
     * Each call replaces the view model's successDescriptors with the one given.
     */
    override fun invoke(it: SuccessDescriptorsModel) {
        fragment.viewModel.apply {
            successDescriptors = it
        }
    }

}
