package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.dashboard.CheckInsDashboardFragment
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class FragmentViewModelLambda(
    private val fragment: Any,
    private val id: Int
) : Function0<Any> {
    /**
     * Id 0 returns the dashboard factory, 1 calls callback(false) and returns Unit, and any other
     * id returns an activity-scoped MainActivityViewModel.
     */
    override fun invoke(): Any {
        // id selects which of the merged lambdas runs
        return when (id) {
            0 -> {
                val factory = (fragment as CheckInsDashboardFragment).viewModelFactory
                factory
            }
            1 -> {
                val skill = fragment as SkillRepository
                skill.callback(false)
                Unit
            }
            else -> {
                val topicDetailFragment = fragment as TopicDetailFragment
                val activity = topicDetailFragment.requireActivity()
                val factory = topicDetailFragment.viewModelFactory
                // The activity is the store owner, so every fragment of that activity gets the
                // same instance.
                ViewModelProvider(activity, factory)[MainActivityViewModel::class.java]
            }
        }
    }
}
