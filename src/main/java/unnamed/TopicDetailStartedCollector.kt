/*
 * Runs TopicStateCollector each time the fragment's own lifecycle reaches STARTED, and cancels it
 * when the lifecycle drops below STARTED. invoke suspends until the lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class TopicDetailStartedCollector(private val fragment: TopicDetailFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            TopicStateCollector(fragment)()
        }
    }
}
