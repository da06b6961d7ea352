/*
 * Keeps playlist details and per-type playlist item lists in ObjectBox. Both are keyed by a
 * user-scoped key that Training.makeKey builds from the portal string, the user id and the
 * playlist id. Reads return stored rows directly or as LiveData that follows the query.
 * fetchDetails wraps that LiveData in a Resource. refreshAsync pulls data from the playlist
 * service and writes it back, reusing stored ids so a refresh replaces rows instead of adding new
 * ones. delete clears one user's rows from both boxes by key prefix.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.PlaylistDetails
import com.zalnovik.learning.models.PlaylistDetails_
import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.PlaylistItemsList_
import com.zalnovik.learning.models.PlaylistItemsType
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository
import com.zalnovik.learning.services.IPlaylistService
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class PlaylistDetailsRepository @Inject constructor(
    val boxStore: BoxStore,
    private val playlistService: IPlaylistService
) : PlaylistRepository, IPlaylistDetailsRepository {

    private val playlistDetailsBox = boxStore.boxFor(PlaylistDetails::class.java)
    private val playlistItemsListBox = boxStore.boxFor(PlaylistItemsList::class.java)

    /**
     * Puts the list as given, without the key lookup that savePlaylist does, so rows are matched
     * only by their own ids.
     */
    override fun setAll(list: ArrayList<PlaylistDetails>) {
        playlistDetailsBox.put(list)
    }

    /**
     * Upserts by key. If a stored row has the same key, the incoming object takes that row's id,
     * so put replaces it instead of adding a second row. With several matches, only the first
     * one's id is reused.
     */
    override fun savePlaylist(playlistDetails: PlaylistDetails) {
        val keyQuery = playlistDetailsBox.query(PlaylistDetails_.key.equal(playlistDetails.key)).build().use { it.find() }
        if (keyQuery.isNotEmpty())
            playlistDetails.id = keyQuery.first().id
        playlistDetailsBox.put(playlistDetails)
    }

    override fun getPlaylists(): List<PlaylistDetails> {
        return playlistDetailsBox.query().build().use { it.find() }
    }

    /**
     * Live data over every row with this key, mapped by FirstPlaylistDetailsMapper to a single
     * nullable PlaylistDetails.
     */
    override fun fetch(key: String): LiveData<PlaylistDetails?> {
        return ObjectBoxLiveData(
            playlistDetailsBox.query(PlaylistDetails_.key.equal(key))
                .build()
        ).map(FirstPlaylistDetailsMapper())
    }

    /**
     * Matches both the user-scoped playlist key and the type id stored as a Long. findFirst
     * returns null when no list of that type is stored.
     */
    override fun fetchLocalPlaylistItem(
        user: User,
        playlistId: String,
        playlistItemsType: PlaylistItemsType
    ): PlaylistItemsList? =
        playlistItemsListBox.query(
            PlaylistItemsList_.key.equal(Training.makeKey(user.portal.portalString, user.id, playlistId))
                .and(PlaylistItemsList_.playlistItemsType.equal(playlistItemsType.typeId.toLong()))
        ).build().use { it.findFirst() }

    override fun fetchDetails(user: User, playlistId: String): LiveData<Resource<PlaylistDetails>> =
        fetch(Training.makeKey(user.portal.portalString, user.id, playlistId)).map { details ->
            // Nothing stored yet reads as loading, so observers wait for the details to arrive.
            if (details == null) Resource.loading() else Resource.success(details)
        }

    override fun delete(user: User) {
        // Every row in both boxes whose key starts with portal_userId_ is removed. For example,
        // portal "abc" and user 7 give the prefix "abc_7_".
        val prefix = "${user.portal.portalString}_${user.id}_"
        playlistDetailsBox.query(PlaylistDetails_.key.startsWith(prefix)).build().use { it.remove() }
        playlistItemsListBox.query(PlaylistItemsList_.key.startsWith(prefix)).build().use { it.remove() }
    }

    /**
     * Reads the playlist's details and its two lists (items, related items) again from the LMS and stores them under
     * the user's playlist key (the lists as training keys, in the playlist's order); a failed read keeps what is stored.
     */
    fun refreshAsync(user: User, playlistId: String): Deferred<Unit> = CoroutineScopeFactory.createDefaultScope().async {
        val key = Training.makeKey(user.portal.portalString, user.id, playlistId)
        try {
            val response = playlistService.createdFollowedApi.fetchDetails(playlistId)
            // Details are saved only for a successful response with a body. The copy carries the
            // user-scoped key and playlistId, and savePlaylist then upserts by that key.
            response.body()?.takeIf { response.isSuccessful }?.let { savePlaylist(it.copy(key = key, playlistId = playlistId)) }
            // Each item type is fetched separately. A type whose response fails or has no
            // trainingIds is skipped, so its stored list stays as it was.
            for (type in PlaylistItemsType.values()) {
                val items = playlistService.createdFollowedApi.fetchItems(playlistId, type.typeId)
                val ids = items.body()?.takeIf { items.isSuccessful }?.trainingIds ?: continue
                // Each training id becomes a user-scoped training key built with the same makeKey,
                // keeping the server's order.
                val list = PlaylistItemsList(
                    key = key,
                    playlistItemsType = type,
                    trainingIds = ids.map { Training.makeKey(user.portal.portalString, user.id, it) }
                )
                // Taking the stored list's id makes put replace the list for this playlist and
                // type.
                fetchLocalPlaylistItem(user, playlistId, type)?.let { list.id = it.id }
                playlistItemsListBox.put(list)
            }
        } catch (e: Exception) {
            // Any exception is only logged, so the Deferred completes normally and whatever was
            // put before the failure stays stored.
            timber.log.Timber.e(e)
        }
    }
}
