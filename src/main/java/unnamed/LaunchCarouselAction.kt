package unnamed

import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.launch

/**
 * What UserItemClickHandler runs once online: follows the carousel's person, or unfollows one already followed, in
 * the view model's scope (userFollowUnFollowToggle).
 */
class LaunchCarouselAction(
    private val viewModel: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
    private val user: UserItemUiModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.userFollowUnFollowToggle(user, carousel, user.isFollowing != true)
        }
    }
}
