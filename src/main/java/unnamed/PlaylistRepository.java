/*
 * Declares storage operations over PlaylistDetails: saving one, passing a list to setAll, listing
 * all, and fetching one by ID as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import com.zalnovik.learning.models.PlaylistDetails;

import java.util.ArrayList;
import java.util.List;

public interface PlaylistRepository {
   /**
    * Removes the given playlists from the store.
    */
   void setAll(ArrayList<PlaylistDetails> playlists);

   LiveData fetch(String playlistId);

   void savePlaylist(PlaylistDetails playlist);

   List<PlaylistDetails> getPlaylists();
}
