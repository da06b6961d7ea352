/*
 * Builds the notification that lets WorkManager attachment work run in the foreground.
 * createForegroundInfo wraps the notification from buildAttachmentNotification in a
 * ForegroundInfo, and on Android Q and later it adds the data-sync service type. Each build also
 * registers the channel with the given NotificationManager, so callers do not need to create the
 * channel first.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
import android.os.Build
import androidx.work.ForegroundInfo
import com.zalnovik.learning.R

internal object AttachmentNotificationHelper {

    fun createForegroundInfo(
        context: Context,
        notificationId: Int,
        notificationContentTitle: String,
        myNotificationManager: NotificationManager
    ): ForegroundInfo {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ForegroundInfo(
                notificationId,
                buildAttachmentNotification(context, myNotificationManager, notificationContentTitle),
                FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        }
        // Below Q, 0 is passed as the foreground service type.
        return ForegroundInfo(notificationId, buildAttachmentNotification(context, myNotificationManager, notificationContentTitle), 0)
    }

    fun buildAttachmentNotification(
        context: Context,
        myManager: NotificationManager,
        notificationContentTitle: String
    ): Notification {
        @Suppress("DEPRECATION") val builder = Notification.Builder(context, ATTACHMENT_NOTIFICATION_CHANNEL_ID)
            .setContentTitle(notificationContentTitle)
            .setColor(context.getColor(R.color.color_notification_logo))
            .setTicker(context.getString(R.string.app_name))
            .setSmallIcon(R.drawable.csod_notification_logo)
            .setGroup("com.zalnovik.learning")
            .setAutoCancel(true)
            .setOngoing(true)
        // Creating a channel whose ID already exists is allowed, and Android keeps the importance
        // the channel was first created with.
        val channel = NotificationChannel(ATTACHMENT_NOTIFICATION_CHANNEL_ID, "Attachments", NotificationManager.IMPORTANCE_HIGH)
        myManager.createNotificationChannel(channel)
        builder.setChannelId(channel.id)
        return builder.build()
    }

    private const val ATTACHMENT_NOTIFICATION_CHANNEL_ID = "1000"

}
