/*
 * Stores the latest goal preference response and, when it is non-null, pushes it into the
 * fragment's tabs and registers the topic detail menu.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import com.zalnovik.learning.models.goals.GoalPreferenceResponse

class GoalMenuCollector(private val fragment: TopicDetailFragment) {
    var response: GoalPreferenceResponse? = null
        private set

    operator fun invoke(response: GoalPreferenceResponse?) {
        this.response = response
        // A null response is stored, but nothing else changes.
        if (this.response != null) {
            fragment.tabsLazy.value.goalPreferenceResponse = this.response!!
            // The provider is tied to the view lifecycle and is shown only while that lifecycle is
            // at least RESUMED.
            fragment.requireActivity().addMenuProvider(
                TopicDetailMenuCallback(fragment),
                fragment.viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
        }
    }
}
