/*
 * Runs one of two deferred actions chosen by kind, casting receiver, item and extra to the types
 * that branch needs, so a mismatched argument throws ClassCastException when invoked. Kind 0
 * starts a carousel-loading coroutine in the DiscoverViewModel's scope, and any other kind passes
 * a rating comment to a navigation callback.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.ChannelItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import com.zalnovik.learning.models.skills.RatingItemGQL
import kotlinx.coroutines.launch

class ActionInvoker3(val receiver: Any, val item: Any, val extra: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = receiver as DiscoverViewModel
                val carousel = item as DiscoverCarousel
                val channel = extra as ChannelItemUiModel
                viewModel.viewModelScope.launch(block = DiscoverCarouselLoadCoroutine(viewModel, channel, carousel, null, true))
                return Unit
            }
            else -> {
                val callback = (receiver as NavigationHolder).routeGroupOne
                val comment = (item as RatingItemGQL).getComment()
                // A null comment is sent as an empty string, together with the localized text for
                // the key "Comment" and false.
                callback.invoke(comment ?: "", (extra as SkillsDashboardViewModel).getLocalizedString("Comment"), false)
                return Unit
            }
        }
    }
}
