/*
 * Turns course actions into commands for the podcast playback service. Because the class
 * implements Function1, an instance can be passed wherever a (CourseAction) -> Unit callback is
 * expected and can be called like a function. Each handled action builds an explicit Intent to
 * PodcastService and sets an action string. Where the command needs a value, it adds an extra read
 * from the view model, then hands the Intent to PodcastViewModel.startPodcastService. Any other
 * action is only logged.
 */
package unnamed

import timber.log.Timber

import android.content.Context
import android.content.Intent
import com.zalnovik.learning.lxp.audioPlayer.PodcastService

class PodcastActionHandler( val viewModel    : PodcastViewModel,
                            val context      : Context
) : Function1<CourseAction, Unit>
{
    override    operator    fun invoke(lxpAction: CourseAction)
    {
        when (lxpAction)
        {
            CourseAction.MEDIA_PLAY_PAUSE    ->
            {
                val intentService = Intent(context, PodcastService::class.java)
                // Play/pause toggles on the view model's current isPlaying value: true sends the
                // pause action and false sends play, so the command is only right if that state is
                // current.
                intentService.action = if (viewModel.isPlaying.value)
                    "com.zalnovik.learning.ACTION_PAUSE"
                else
                    "com.zalnovik.learning.ACTION_PLAY"

                PodcastViewModel.startPodcastService(context, intentService)
            }

            CourseAction.MEDIA_BACKWARD     ->
            {
                val intentService   = Intent(context, PodcastService::class.java)
                intentService.action    = "com.zalnovik.learning.ACTION_REWIND"

                PodcastViewModel.startPodcastService(context, intentService)
            }
            CourseAction.MEDIA_FORWARD    ->
            {
                val intentService   = Intent(context, PodcastService::class.java)
                intentService.action    = "com.zalnovik.learning.ACTION_FORWARD"

                PodcastViewModel.startPodcastService(context, intentService)
            }

            CourseAction.MEDIA_SEEK_TO ->
            {
                val intentService = Intent(context, PodcastService::class.java)
                intentService.action = "com.zalnovik.learning.ACTION_SEEK_TO"
                // The seek position is read when the action arrives and sent as a Long under the
                // seekTo key.
                intentService.putExtra("seekTo", viewModel.seekPosition.value.toLong())
                PodcastViewModel.startPodcastService(context, intentService)
            }

            CourseAction.MEDIA_SPEED  ->
            {
                val intentService = Intent(context, PodcastService::class.java)
                intentService.action = "com.zalnovik.learning.SPEED_CHANGE"
                // The playback speed is converted to Float under the speed key, so the service
                // side must read it as a Float.
                intentService.putExtra("speed", viewModel.playbackSpeed.value.toFloat())
                PodcastViewModel.startPodcastService(context, intentService)
            }

            else                        ->
                Timber.d("ShowPodcastComposeView - handleActions - else")
        }
    }
}
