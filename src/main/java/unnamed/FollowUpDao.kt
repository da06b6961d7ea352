package unnamed

import com.zalnovik.learning.models.checkIns.FollowUpModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * Local store of the check-in follow-ups, per portal user key (implemented by [FollowUpRepository]).
 */
interface FollowUpDao {
    /**
     * The caller passes the dispatcher, which decides the thread the write runs on.
     */
    suspend fun replaceFollowUps(
        userUuid: String,
        conversationUuid: String,
        existingUid: List<FollowUpModel>,
        coroutineDispatcher: CoroutineDispatcher,
    )

    suspend fun updateFollowUp(
        userUuid: Boolean,
        conversationUuid: Boolean,
        existingUid: FollowUpModel,
        coroutineDispatcher: CoroutineDispatcher,
    )

    /**
     * Each collected Flow emits the user's follow-up list again whenever the store changes.
     */
    fun observeFollowUps(portalUserKey: String): Flow<List<FollowUpModel>>

    fun observeConversationFollowUps(portalUserKey: String, conversationId: String): Flow<List<FollowUpModel>>

    /**
     * Unlike the two writes above, this takes no dispatcher and does not suspend.
     */
    fun deleteFollowUps(userUuid: String)
}
