/*
 * Each call builds a ViewModelProvider over the fragment's store, factory and creation extras, so
 * repeated calls return the same stored CheckInTopicDetailViewModel while that store lives.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment

class TopicDetailViewModelInitializer(val fragment: TopicDetailFragment) : Function0<CheckInTopicDetailViewModel> {
    override fun invoke(): CheckInTopicDetailViewModel {
        return ViewModelProvider(
            fragment.viewModelStore,
            fragment.viewModelFactory,
            fragment.defaultViewModelCreationExtras
        )[CheckInTopicDetailViewModel::class.java]
    }
}
