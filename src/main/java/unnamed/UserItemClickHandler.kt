/*
 * Handles a tap on a user item in a discover carousel by building a launch action for that user
 * and carousel, then passing it with the context to runWhenOnline.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel

class UserItemClickHandler(
    private val context: Context,
    private val owner: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
) : (UserItemUiModel) -> Unit {

    override fun invoke(user: UserItemUiModel) {
        val action = LaunchCarouselAction(owner, carousel, user)
        runWhenOnline(context, action)
    }
}
