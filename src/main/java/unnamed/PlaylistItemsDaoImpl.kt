/*
 * Stores PlaylistItemsList records in an ObjectBox box, with each record matched by its key plus
 * its type's typeId stored as a long. The finders return the first match or watch it as LiveData
 * of its items. save reuses the id of an existing match, so saving the same key and type again
 * overwrites the first matching record and adds no new one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnovik.learning.models.PlaylistItemsList
import com.zalnovik.learning.models.PlaylistItemsList_
import com.zalnovik.learning.models.PlaylistItemsType
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import javax.inject.Inject

class PlaylistItemsDaoImpl @Inject constructor(
    private val boxStore: BoxStore
) : PlaylistItemsDao {

    private val playlistItemsListBox: Box<PlaylistItemsList> = boxStore.boxFor(PlaylistItemsList::class.java)

    override fun findByKeyAndType(
        playlistKey: String,
        playlistItemsType: PlaylistItemsType
    ): PlaylistItemsList? {
        // The query is closed by use after findFirst, which returns null when no record matches.
        return playlistItemsListBox.query(
            PlaylistItemsList_.key.equal(playlistKey).and(PlaylistItemsList_.playlistItemsType.equal(playlistItemsType.typeId.toLong()))
        )
            .build()
            .use { it.findFirst() }
    }

    override fun watchByKeyAndType(
        playlistKey: String,
        playlistItemsType: PlaylistItemsType
    ): LiveData<List<String>> {
        // ObjectBoxLiveData re-runs the query when the box changes. The map yields an empty list
        // when no record matches or when the first match has null items.
        return ObjectBoxLiveData(
            playlistItemsListBox
                .query(PlaylistItemsList_.key.equal(playlistKey).and(PlaylistItemsList_.playlistItemsType.equal(playlistItemsType.typeId.toLong())))
                .build()
        )
            .map { playlistItemsList ->
                playlistItemsList.firstOrNull()?.items ?: emptyList()
            }
    }


    override fun save(
        playlistItemsList: PlaylistItemsList
    ) {
        // This uses the same key-and-type condition as the finders, but the type is added through
        // the builder's equal.
        val existingPlaylistItems = playlistItemsListBox
            .query(PlaylistItemsList_.key.equal(playlistItemsList.key))
            .equal(PlaylistItemsList_.playlistItemsType, playlistItemsList.playlistItemsType.typeId.toLong())
            .build().use { it.find() }

        // Copying the stored id makes put update that record. Any further matches are left
        // unchanged.
        if (existingPlaylistItems.isNotEmpty()) {
            playlistItemsList.id = existingPlaylistItems.first().id
        }
        playlistItemsListBox.put(playlistItemsList)
    }

    /**
     * Returns every record in the box, unfiltered.
     */
    override fun get(): List<PlaylistItemsList> {
        return playlistItemsListBox.query().build().use { it.find() }
    }

    override fun removeItems(playlistItems: ArrayList<PlaylistItemsList>) {
        playlistItemsListBox.remove(playlistItems)
    }
}
