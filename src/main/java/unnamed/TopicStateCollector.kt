/*
 * Collects the view model's goal preference responses and hands each one, including null, to a new
 * GoalMenuCollector. With collectLatest, a newer value cancels the handling of the previous value
 * if that handling is still running.
 */
package unnamed

import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import kotlinx.coroutines.flow.collectLatest

class TopicStateCollector(private val fragment: TopicDetailFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.goalPreferenceResponse.collectLatest { response ->
            GoalMenuCollector(fragment)(response)
        }
    }
}
