package unnamed

import com.zalnovik.learning.models.PlaylistDetails
import com.zalnovik.learning.models.PlaylistDetails_
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class PlaylistDetailsRepository @Inject constructor(private val boxStore: BoxStore) :
    PlaylistRepository {

    private val playlistDetailsBox = boxStore.boxFor(PlaylistDetails::class.java)

    override fun setAll(list: ArrayList<PlaylistDetails>) {
        playlistDetailsBox.remove(list)
    }

    override fun savePlaylist(playlistDetails: PlaylistDetails) {
        // Upsert by key: reusing the stored id makes put overwrite the row instead of adding a
        // duplicate. When several rows share the key, the first one found is used.
        val keyQuery = playlistDetailsBox.query(PlaylistDetails_.key.equal(playlistDetails.key)).build().find()
        if (keyQuery.isNotEmpty())
            playlistDetails.id = keyQuery.first().id
        // With no match, the id stays as given. With ObjectBox, an id of 0 inserts a new row.
        playlistDetailsBox.put(playlistDetails)
    }

    override fun getPlaylists(): List<PlaylistDetails> {
        return playlistDetailsBox.query().build().find()
    }

    override fun fetch(key: String): ObservableData<PlaylistDetails> {
        // This is a live query: the mapper is applied to each result list emitted for this key.
        return LiveDataMapping.map(
            ObjectBoxLiveData(
                playlistDetailsBox.query(PlaylistDetails_.key.equal(key))
                    .build()
            ),
            FirstPlaylistDetailsMapper()
        )
    }
}
