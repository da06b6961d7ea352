package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/** A progress input (is it a task, the value) to its save: GoalProgressViewModel.submitProgressFlow's results. */
class ProgressSaveMapper(private val viewModel: GoalProgressViewModel) : (Pair<Boolean, String>) -> LiveData<Resource<Any?>> {
    override fun invoke(input: Pair<Boolean, String>): LiveData<Resource<Any?>> =
        liveData { viewModel.submitProgressFlow(this, input) }
}
