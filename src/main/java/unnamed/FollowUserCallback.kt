package unnamed

import com.zalnovik.learning.models.lxp.common.UserItemUiModel

/** FollowUserAction's request: follows a user not yet followed, unfollows one followed. */
class FollowUserCallback(
    private val followService: CarousalsViewAllViewModel,
    private val user: UserItemUiModel,
    private val sharedViewModel: DiscoverViewModel,
    private val sourceId: String
) : () -> Unit {
    override fun invoke() {
        followService.toggleFollowUser(user, user.isFollowing != true, sharedViewModel, sourceId)
    }
}
