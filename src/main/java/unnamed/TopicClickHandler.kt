/*
 * Handles a topic click by wrapping the topic and view model in DelayedAction kind 0 and passing
 * that to context.runWhenOnline.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.models.lxp.lxpSearchModel.LxpGlobalSearchSkillsBean

class TopicClickHandler(val viewModel: SearchViewModel, val context: Context) : (LxpGlobalSearchSkillsBean.Topics) -> Unit {

    override fun invoke(topic: LxpGlobalSearchSkillsBean.Topics) {
        val action = DelayedAction(0, viewModel, topic)
        context.runWhenOnline(action)
    }
}
