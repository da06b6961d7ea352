/*
 * Holds the settings for one local notification and gives it value semantics. Seven values come
 * from the constructor and six more start with fixed values in the body. equals, hashCode and
 * toString each cover all thirteen properties, so two notifications with the same fields compare
 * equal.
 */
package unnamed

import android.app.PendingIntent
import androidx.core.app.NotificationCompat.Action as NotificationAction

import java.util.ArrayList

/**
 * Data class for building local notifications
 */
class CsodNotification(
    val notificationId: Int,
    val contentIntent: PendingIntent,
    val ticker: String,
    val smallIcon: Int,
    val color: Int,
    val contentTitle: String?,
    val contentText: String?,
) {
    val progress = NotificationProgress(0)
    /**
     * These four are vals with fixed values, so every instance holds the same ones and they never
     * make two instances unequal.
     */
    val isOngoing = false
    val autoCancel = true
    val isGroupNotification = true
    val groupNotificationId = ""
    /**
     * The reference is final, but the list contents can change, and any change alters the equals
     * and hashCode results. Don't mutate it while the instance is a key in a hash set or map.
     */
    val actions = ArrayList<NotificationAction>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CsodNotification) return false

        if (notificationId != other.notificationId) return false
        if (contentIntent != other.contentIntent) return false
        if (ticker != other.ticker) return false
        if (isOngoing != other.isOngoing) return false
        if (autoCancel != other.autoCancel) return false
        if (smallIcon != other.smallIcon) return false
        if (color != other.color) return false
        if (contentTitle != other.contentTitle) return false
        if (contentText != other.contentText) return false
        if (progress != other.progress) return false
        if (isGroupNotification != other.isGroupNotification) return false
        if (groupNotificationId != other.groupNotificationId) return false
        if (actions != other.actions) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step. A null title
     * or text adds 0, so it can collide with a value whose hash is 0, but equals still tells them
     * apart.
     */
    override fun hashCode(): Int {
        var result = notificationId
        result = 31 * result + contentIntent.hashCode()
        result = 31 * result + ticker.hashCode()
        result = 31 * result + isOngoing.hashCode()
        result = 31 * result + autoCancel.hashCode()
        result = 31 * result + smallIcon
        result = 31 * result + color
        result = 31 * result + (contentTitle?.hashCode() ?: 0)
        result = 31 * result + (contentText?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        result = 31 * result + isGroupNotification.hashCode()
        result = 31 * result + groupNotificationId.hashCode()
        result = 31 * result + actions.hashCode()
        return result
    }

    override fun toString(): String {
        return "CSODNotification(notificationId=$notificationId, contentIntent=$contentIntent, ticker=$ticker, isOngoing=$isOngoing, autoCancel=$autoCancel, smallIcon=$smallIcon, " +
                "color=$color, contentTitle=$contentTitle, contentText=$contentText, progress=$progress, isGroupNotification=$isGroupNotification, groupNotificationId=$groupNotificationId, " +
                "actions=$actions)"
    }
}
