/*
 * Watches posted status-bar notifications. When system UI posts an error notification whose text
 * mentions "screenshot", it removes that notification and sends an in-process local broadcast
 * carrying the public action and extra names.
 */
package com.zalnovik.learning.notifications

import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import com.zalnovik.learning.LearningApp

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CsodNotificationListenerService : NotificationListenerService() {
    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    // Dismisses the system UI "screenshot" error notification and tells the app that a screenshot was blocked.
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // Every test must pass. A missing "android.text" extra yields null through the safe calls,
        // so the comparison with true fails and nothing is cancelled.
        if (sbn != null &&
            (sbn.packageName == SYSTEM_PKG && sbn.tag != CHARGING_STATE)
        
            && (sbn.notification.category == CATEGORY_ERROR)
            && sbn.notification.extras != null
            && (sbn.notification.extras.getCharSequence("android.text")?.toString()?.contains(
                SCREENSHOT
            ) == true)) {
                // The key names this exact notification, so only it is dismissed.
                cancelNotification(sbn.key)

                // Receivers read the fixed code 100 under NOTIFICATION_CODE.
                val intent = Intent(SCREENSHOT_BLOCKED).apply { putExtra(NOTIFICATION_CODE, 100) }
                // A local broadcast reaches only receivers registered inside this app's process.
                LocalBroadcastManager.getInstance(LearningApp.appContext()).sendBroadcast(intent)
            }
    }

    companion object {
        const val SCREENSHOT_BLOCKED = "screenshot_blocked"
        const val NOTIFICATION_CODE = "notification_code"
        private const val SCREENSHOT = "screenshot"
        private const val SYSTEM_PKG = "com.android.systemui"
        private const val CATEGORY_ERROR = "err"
        private const val CHARGING_STATE = "charging_state"
    }
}
