package com.zalnovik.learning.shell

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.zalnovik.learning.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.InAppUpdateResultListener

/**
 * The answer of Play's update flow, as LoginActivity receives it. A cancelled immediate update
 * (update state 1) closes the app; other answers, or any answer outside that state, leave it open.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {

    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun cancelledImmediateUpdateClosesTheApp() {
        val activity = login()
        activity.inAppUpdate.updateState = 1
        InAppUpdateResultListener(activity).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun completedUpdateOrAnotherStateLeavesItOpen() {
        val activity = login()
        activity.inAppUpdate.updateState = 1
        InAppUpdateResultListener(activity).onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        assertFalse(activity.isFinishing)

        activity.inAppUpdate.updateState = 0
        InAppUpdateResultListener(activity).onActivityResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertFalse(activity.isFinishing)
    }
}
