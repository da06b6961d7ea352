/*
 * Makes the given PodcastService a foreground service showing the notification, with fixed
 * notification id 18854 and 2 as the foreground service type.
 */
package unnamed;

import android.app.Notification;

import com.zalnovik.learning.lxp.audioPlayer.PodcastService;

public final class ForegroundNotifier {
    public static void startForeground(PodcastService service, Notification notification) {
        service.startForeground(18854, notification, 2);
    }
}
