/*
 * Zero-argument callback that asks the view model to toggle a user's follow state within one
 * carousel, passing true.
 */
package unnamed

import com.zalnovik.learning.models.lxp.common.UserItemUiModel
import com.zalnovik.learning.models.lxp.galaxyConfigurations.DiscoverCarousel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FollowUserLambda(
    private val viewModel: DiscoverViewModel,
    private val carousel: DiscoverCarousel,
    private val user: UserItemUiModel,
) : Function0<Unit> {
    override fun invoke() {
        // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.userFollowUnFollowToggle(user, carousel, true)
        }
    }
}
