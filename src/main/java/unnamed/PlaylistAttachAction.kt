/*
 * Posts a PlaylistAttachTask for playlistKey to the controller's action queue. If the controller
 * is null or posting throws, the exception is caught and nothing happens.
 */
package unnamed

import android.content.Context
import com.zalnovik.learning.playlist.modern.PlaylistDetailsModernFragment

class PlaylistAttachAction(
    val fragment: PlaylistDetailsModernFragment,
    val playlistKey: String
) : (Context) -> Unit {

    override fun invoke(context: Context) {
        try {
            val controller = fragment.controller!!
            controller.actionQueue.post(PlaylistAttachTask(controller, context, playlistKey))
        } catch (e: Exception) {
        }
    }
}
