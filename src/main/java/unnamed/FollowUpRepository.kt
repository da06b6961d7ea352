/*
 * Reads and writes follow-ups in ObjectBox for the injected user. Both write methods switch to the
 * caller's dispatcher. replaceFollowUps runs ConversationFollowUpsReplacer inside one store
 * transaction, while updateFollowUp calls FollowUpSaver.save with no transaction opened here. The
 * observe methods turn query subscriptions into flows that emit again when the box changes, and
 * they apply in-memory filters after the database conditions.
 */
package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.ConversationModel
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.zalnovik.learning.models.checkIns.FollowUpModel_
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FollowUpRepository @Inject constructor(
  private val boxStore: BoxStore,
  val user: User,
) : FollowUpDao {

  @JvmField val followUpBox: Box<FollowUpModel> = boxStore.boxFor(FollowUpModel::class.java)
  @JvmField val conversationBox: Box<ConversationModel> = boxStore.boxFor(ConversationModel::class.java)

  override suspend fun replaceFollowUps(
    userUuid: String,
    conversationUuid: String,
    existingUid: List<FollowUpModel>,
    coroutineDispatcher: CoroutineDispatcher,
  ) {
    withContext(coroutineDispatcher) {
      boxStore.runInTx(
        ConversationFollowUpsReplacer(
          this@FollowUpRepository,
          userUuid,
          existingUid,
          conversationUuid,
        ),
      )
    }
  }

  /**
   * The two Boolean parameters are passed to FollowUpSaver unchanged.
   */
  override suspend fun updateFollowUp(
    userUuid: Boolean,
    conversationUuid: Boolean,
    existingUid: FollowUpModel,
    coroutineDispatcher: CoroutineDispatcher,
  ) {
    withContext(coroutineDispatcher) {
      FollowUpSaver(existingUid, this@FollowUpRepository, userUuid, conversationUuid).save()
    }
  }

  /**
   * The database query matches only incomplete follow-ups for the key. UserFollowUpFilter then
   * receives this repository, and with it the user, to narrow the list further.
   */
  override fun observeFollowUps(portalUserKey: String): Flow<List<FollowUpModel>> =
    followUpBox.query(
      FollowUpModel_.portalUserKey.equal(portalUserKey)
        .and(
          FollowUpModel_.completed.equal(false),
        ),
    ).filter(UserFollowUpFilter(this))
      .build()
      .subscribe()
      .toFlow()

  /**
   * Unlike observeFollowUps, this also includes completed follow-ups, and the conversation id is
   * matched in memory.
   */
  override fun observeConversationFollowUps(
    portalUserKey: String,
    conversationId: String,
  ): Flow<List<FollowUpModel>> =
    followUpBox.query(
      FollowUpModel_.portalUserKey.equal(portalUserKey),
    ).filter(FollowUpConversationIdFilter(conversationId))
      .build()
      .subscribe()
      .toFlow()

  /**
   * The key is checked by an in-memory filter run over every stored follow-up, not by a database
   * condition.
   */
  override fun deleteFollowUps(userUuid: String) {
    followUpBox.remove(
      followUpBox.query()
        .filter(FollowUpPortalUserKeyFilter(userUuid))
        .build()
        .use { it.find() },
    )
  }
}
