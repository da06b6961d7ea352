/*
 * Removes a deleted topic from the review screen's topic list, refusing to remove the last
 * remaining topic and showing a toast instead.
 */
package unnamed

import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.create.CheckInsReviewFragment
import com.zalnovik.learning.models.TopicTitleModel

class TopicRemoveHandler(
    private val fragment: CheckInsReviewFragment
) : Function2<TopicTitleModel, Int, Unit> {
    
    override fun invoke(item: TopicTitleModel, position: Int) {
        val topics = fragment.viewModel.topicTitles.value?.toMutableList()
        val size = topics?.size ?: 0
        
        // A null or single-item list gives a size of 0 or 1, so the toast branch runs; two topics
        // drop to one.
        if (size > 1) {
            topics?.remove(item)
            // The edited copy is posted, so observers receive a new list rather than a mutated
            // one.
            fragment.viewModel.topicTitles.postValue(topics)
        } else {
            showToast(0, fragment, fragment.getString(R.string.at_least_1_topic_is_required))
        }
    }
}
