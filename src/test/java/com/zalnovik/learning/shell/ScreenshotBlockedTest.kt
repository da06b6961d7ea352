/*
 * Drives CsodNotificationListenerService directly with hand-built StatusBarNotifications and
 * captures what it sends on the SCREENSHOT_BLOCKED action through LocalBroadcastManager. setUp
 * registers the capturing receiver before the service is set up. Each posted call idles the main
 * looper, so any broadcast the service queued reaches the receiver before the assertions run. One
 * test posts the reported case, and the other varies it and expects no broadcast at all.
 */
package com.zalnovik.learning.shell

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Process
import android.service.notification.StatusBarNotification
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalnovik.learning.notifications.CsodNotificationListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * When the system refuses a screenshot (the app's screens are secure), the listener removes the
 * system's error notification and tells the app; other notifications are left alone.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenshotBlockedTest {

    /**
     * Collects every intent the receiver gets; JUnit builds a new test instance for each test, so
     * each test starts with an empty list.
     */
    private val received = ArrayList<Intent>()
    private lateinit var service: CsodNotificationListenerService

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Registered on the application's LocalBroadcastManager with a filter for
        // SCREENSHOT_BLOCKED alone, so other local broadcasts never land in received.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                received += intent
            }
        }, IntentFilter(CsodNotificationListenerService.SCREENSHOT_BLOCKED))
        service = Robolectric.setupService(CsodNotificationListenerService::class.java)
    }

    private fun posted(pkg: String, tag: String?, category: String, text: String) {
        val notification = Notification.Builder(RuntimeEnvironment.getApplication(), "system")
            .setCategory(category)
            .setContentText(text)
            .build()
        // Calls the listener callback directly with notification id 1 and uid 1000, for the given
        // package and tag, as the current user.
        service.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, tag, 1000, 0, 0, notification, Process.myUserHandle(), 0L)
        )
        // LocalBroadcastManager hands asynchronous broadcasts over on the main looper, so without
        // this idle, received would still be empty when the assertions run.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun blockedScreenshotIsReportedWithCode100() {
        posted("com.android.systemui", null, Notification.CATEGORY_ERROR, "Couldn't save screenshot")
        assertEquals(1, received.size)
        // The code is read as an int extra; -1 is the default if the extra is absent, so a missing
        // code fails against 100.
        assertEquals(100, received.single().getIntExtra(CsodNotificationListenerService.NOTIFICATION_CODE, -1))
    }

    @Test
    fun otherNotificationsAreLeftAlone() {
        // The first post has a tag and shorter text, the second comes from another package, the
        // third uses CATEGORY_STATUS and the fourth has other text; none of them may be broadcast.
        posted("com.android.systemui", "charging_state", Notification.CATEGORY_ERROR, "screenshot")
        posted("com.example.other", null, Notification.CATEGORY_ERROR, "Couldn't save screenshot")
        posted("com.android.systemui", null, Notification.CATEGORY_STATUS, "Couldn't save screenshot")
        posted("com.android.systemui", null, Notification.CATEGORY_ERROR, "Battery low")
        assertTrue(received.isEmpty())
    }
}
