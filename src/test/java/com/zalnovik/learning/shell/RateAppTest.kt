/*
 * Tests when the rate-the-app dialog is offered and what its buttons store. setUp signs in and
 * hosts the settings graph in NavHostTestActivity, which serves as the activity the dialog is
 * shown on. offer asks showIfEligible with a training of the given status, runs the main looper,
 * and finds the dialog fragment by its class's canonical name. It returns null when none is shown.
 * The flags the buttons set live in secure storage and carry over to later offers in the same
 * test.
 */
package com.zalnovik.learning.shell

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TranscriptInfoStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RateAppDialogFragment

/**
 * The rate-the-app dialog, offered once a training is completed (RateAppDialogFragment.showIfEligible).
 */
@RunWith(RobolectricTestRunner::class)
class RateAppTest {

    private lateinit var standIn: ShellStandIn
    private lateinit var activity: NavHostTestActivity

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        standIn.signIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_settings)
        activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    /**
     * Read through the getter each time, so it always uses the current standIn's storage.
     */
    private val storage get() = standIn.app.secureStorage.get()

    /**
     * The dialog is found only under the canonical class name as its tag, so showIfEligible must
     * use that tag.
     */
    private fun offer(status: TranscriptInfoStatus): AlertDialog? {
        RateAppDialogFragment.showIfEligible(
            activity, false, Training(loId = "lo-1", transcriptStatusId = status), storage, standIn.app.featureFlagProvider.get()
        )
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentByTag(RateAppDialogFragment::class.java.canonicalName)
        // A missing fragment casts to null, which the tests read as not offered.
        return (shown as RateAppDialogFragment?)?.dialog as AlertDialog?
    }

    // A completed training brings the dialog; submitting the stars marks the app rated.
    @Test
    fun submittingTheRatingMarksTheAppRated() {
        val dialog = offer(TranscriptInfoStatus.Completed)
        assertNotNull(dialog)
        val ratingBar = dialog!!.findViewById<android.widget.RatingBar>(R.id.ratingBar)!!
        // Four stars, set directly so the positive button has a rating to submit.
        ratingBar.rating = 4f
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button must store IS_APP_RATED as true.
        assertTrue(storage.getBoolean("IS_APP_RATED"))
        assertFalse(dialog.isShowing)
        // Rated: not offered again.
        assertNull(offer(TranscriptInfoStatus.Completed))
    }

    // Rules: only a completed training brings it, and "Not now" turns it down for good.
    @Test
    fun notOfferedBeforeCompletionNorAfterNotNow() {
        // A training that is not completed brings no dialog and sets no flag, so the next offer
        // still shows it.
        assertNull(offer(TranscriptInfoStatus.None))
        val dialog = offer(TranscriptInfoStatus.Completed)!!
        // The negative button is the dialog's "Not now".
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The flag is compared as true so the check holds whatever the stored type's default is.
        assertEquals(true, storage.getBoolean("IS_RATE_APP_DIALOG_DISMISSED"))
        assertFalse(storage.getBoolean("IS_APP_RATED"))
        // With only the dismissed flag set, a completed training no longer brings the dialog.
        assertNull(offer(TranscriptInfoStatus.Completed))
    }
}
