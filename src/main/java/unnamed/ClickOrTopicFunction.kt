/*
 * A no-argument function whose kind picks the work: 0 navigates the NavHostState target to the
 * links menu, any other kind returns the fragment's markdown bar.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class ClickOrTopicFunction(private val target: Any, private val kind: Int)
    : () -> Any? {

    override fun invoke(): Any = when (kind) {
        0 -> (target as NavHostState).navController.navigate(ActionOnlyNavDirections(R.id.showLinksMenu))
        else -> (target as TopicDetailFragment).binding!!.markdownBar
    }
}
