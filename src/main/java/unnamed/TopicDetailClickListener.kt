/*
 * Launches TopicDetailClickTask on the fragment's lifecycle scope with the IO dispatcher, so the
 * task runs off the main thread and is cancelled along with that scope.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.checkIns.topicDetail.TopicDetailFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopicDetailClickListener(
    private val fragment: TopicDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val detailFragment = fragment
        val coroutineScope = detailFragment.lifecycleScope
        val coroutineContext = Dispatchers.IO
        val block = TopicDetailClickTask(detailFragment, null)
        coroutineScope.launch(coroutineContext, block = block)
    }
}
