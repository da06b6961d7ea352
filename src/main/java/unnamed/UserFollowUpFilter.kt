/*
 * Keeps a follow-up only when its conversation is not archived and the repository's user matches
 * either of the conversation's two users by id.
 */
package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel
import io.objectbox.query.QueryFilter

class UserFollowUpFilter(
    private val target: FollowUpRepository
) : QueryFilter<FollowUpModel> {
    override fun keep(entity: FollowUpModel): Boolean = entity.conversation.target.isArchived == false &&
            (entity.conversation.target.user1.target.id == target.user.id ||
                    entity.conversation.target.user2.target.id == target.user.id)
}
