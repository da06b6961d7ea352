/*
 * Creates the app's notification channel when constructed and keeps two builders on that channel.
 * One is a grouped summary with inbox style. The other is a plain builder at default priority.
 * Both builders dismiss their notification when it is tapped.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R

class NotificationHelper
constructor(val context: LearningApp) {
    val notificationManager = NotificationManagerCompat.from(context)
    val builder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
        setSmallIcon(R.drawable.csod_notification_logo)

        setColor(context.getColor(R.color.color_notification_logo))

        setGroupSummary(true)
        this.setChannelId(CHANNEL_ID)
        setStyle(NotificationCompat.InboxStyle())
        setAutoCancel(true)
    }
    val silentBuilder = NotificationCompat.Builder(context, CHANNEL_ID).apply {
        setSmallIcon(R.drawable.csod_notification_logo)

        setColor(context.getColor(R.color.color_notification_logo))

        setPriority(NotificationCompat.PRIORITY_DEFAULT)
        this.setChannelId(CHANNEL_ID)
        setAutoCancel(true)
    }

    companion object {
        private const val CHANNEL_ID = "com.zalnovik.learning"
    }

    // Runs after the three property initializers. The builders only store the channel id, so the
    // channel can safely be created after them. Creating a channel whose id already exists does
    // not add a second channel.
    init {
        val name = context.resources.getString(R.string.app_name)
        val description = context.resources.getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            this.description = description
        }
        // This local is the platform manager, which is the one that creates channels; it is
        // separate from the compat field above.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }
}
