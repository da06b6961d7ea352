/*
 * Maps a list of playlist details to its first entry, or to null when the list is empty.
 */
package unnamed

import com.zalnovik.learning.models.PlaylistDetails

class FirstPlaylistDetailsMapper : Function1<List<PlaylistDetails>, PlaylistDetails?> {

    override fun invoke(list: List<PlaylistDetails>): PlaylistDetails? = list.firstOrNull()
}
