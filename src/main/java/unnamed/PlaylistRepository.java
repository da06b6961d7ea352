package unnamed;

import com.zalnovik.learning.models.PlaylistDetails;

import java.util.ArrayList;
import java.util.List;

public interface PlaylistRepository {
   /**
    * Takes a raw ArrayList, so element types are not checked at compile time.
    */
   void setAll(ArrayList playlists);

   LiveData2 fetch(String playlistId);

   void savePlaylist(PlaylistDetails playlist);

   List<PlaylistDetails> getPlaylists();
}
