/*
 * Reacts to a more-options choice read as an int from the result bundle, and ignores the key
 * argument. A missing entry reads as 0.
 */
package unnamed

import android.os.Bundle
import com.zalnovik.learning.checkIns.settings.ManageTopicsFragment
import com.zalnovik.learning.models.checkIns.TopicsMoreOptionsActions
import com.zalnovik.learning.models.checkIns.UpdateTopicOrderRequest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreOptionsHandler(private val fragment: ManageTopicsFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        when (bundle.getInt("key_selected_more_option")) {
            TopicsMoreOptionsActions.RESTORE.value -> {
                val topicsList = arrayListOf<UpdateTopicOrderRequest.Topic>()
                // Indices follow the current order of non-archived topics. For example, [A
                // archived, B, C] sends (0, B) and (1, C), and a null id is sent as an empty
                // string.
                fragment.viewModel.topics.value.filter { it.isArchived == false }.forEachIndexed { index, topicsModel ->
                    topicsList.add(
                        UpdateTopicOrderRequest.Topic(index, topicsModel.id ?: "")
                    )
                }
                // Both branches run on Dispatchers.Default in the view lifecycle scope, so the
                // work is cancelled when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default, block = TopicOrderUpdater(fragment, topicsList))
            }
            TopicsMoreOptionsActions.EDIT.value -> {
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    SettingsTopicSaveTask(fragment).save()
                }
            }
        }
    }
}
