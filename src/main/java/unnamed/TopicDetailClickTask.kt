package unnamed

import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The restore button's work (TopicDetailClickListener): the archived check-in of the topic is made active again. */
class TopicDetailClickTask(
    private val fragment: TopicDetailFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.archiveCheckIns(fragment.args.conversationId)
    }
}
