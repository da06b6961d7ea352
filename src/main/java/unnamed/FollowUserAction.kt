/*
 * Click handler for following a user. It packages the follow service, the chosen user, the
 * view-model callback and the source id into FollowUserCallback, then passes that with the context
 * to runWhenOnline rather than calling the service directly.
 */
package unnamed

import android.content.Context

import com.zalnovik.learning.models.lxp.common.UserItemUiModel

class FollowUserAction(
    private val context: Context,
    private val followService: CarousalsViewAllViewModel,
    private val scope: DiscoverViewModel,
    private val sourceId: String,
) : (UserItemUiModel) -> Unit {
    override fun invoke(userToFollow: UserItemUiModel) {
        val src = sourceId
        val apiCall = followService
        val callback = scope
        val action: () -> Unit = FollowUserCallback(apiCall, userToFollow, callback, src)
        runWhenOnline(context, action)
    }
}
