package com.zalnovik.learning.shell

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.IltSessionPartDetails
import com.zalnovik.learning.qrCode.ScanQRCodeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Scan QR code. The camera is [CameraStandIn]; the codes are decoded by the ML Kit stand-in
 * (ZXing); attendance is marked at the stand-in server (seed-qrscan.json). The route from the README's
 * start (More tab, "Scan QR code") is in MainShellTest: with its own shadows this class runs in a
 * sandbox of its own, which must not load ObjectBox's native library (the start does).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowImageAnalysis::class]
)
class ScanQrCodeTest {

    interface AttendanceApi {
        @GET("/services/api/ILT/Attendance")
        suspend fun attended(@Query("sessionId") sessionId: String, @Query("scheduleId") scheduleId: String): JsonObject
    }

    private var standIn: ShellStandIn? = null

    @Before
    fun deviceWithCamera() {
        CameraStandIn.reset()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    }

    @After
    fun stop() {
        standIn?.stop()
    }

    private fun attended(sessionId: String, scheduleId: String): List<Long> = runBlocking {
        LearningApp.component!!.networkClient.get().createService(AttendanceApi::class.java)
            .attended(sessionId, scheduleId).getAsJsonArray("attended").map { it.asLong }
    }

    private fun settleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    private fun snackbarText(fragment: ScanQRCodeFragment): String? =
        fragment.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The scanner in a bare host, signed in as alex (userId 1001) at the stand-in. */
    private fun openScanner(part: IltSessionPartDetails?): ScanQRCodeFragment {
        standIn = ShellStandIn().also { it.signIn() }
        val args = Bundle().apply { if (part != null) putParcelable("selectedIltSessionPart", part) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_scan_qr_code)
            .putExtra(NavHostTestActivity.ARGS, args)
        val activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        val fragment = activity.host.childFragmentManager.primaryNavigationFragment as ScanQRCodeFragment
        settleUntil("the camera starts") { CameraStandIn.bound.isNotEmpty() }
        return fragment
    }

    // A learner (alex, no session part) scans a session part's code and is marked present there.
    @Test
    fun learnerScansAPartCode() {
        val fragment = openScanner(null)
        assertEquals(View.VISIBLE, fragment.binding!!.scanHint.visibility)
        CameraStandIn.show("""{"sessionId":"ilt-sess-101","scheduleId":"part-2"}""")
        settleUntil("attendance is marked") { fragment.binding!!.successMessage.visibility == View.VISIBLE }
        assertTrue(fragment.binding!!.successMessage.text.startsWith("Attendance marked."))
        assertEquals(listOf(1001L), attended("ilt-sess-101", "part-2"))
        // The camera stopped with the code, and the frame was handed back.
        assertTrue(CameraStandIn.bound.isEmpty())
        assertEquals(1, CameraStandIn.closed.size)
    }

    // Rule: a frame without a QR code changes nothing (the camera keeps looking); a QR code that is not
    // the portal's shows the scanner's error and the camera looks again.
    @Test
    fun nonPortalImagesMarkNothing() {
        val fragment = openScanner(null)
        CameraStandIn.show(null)
        settleUntil("the frame is scanned") { CameraStandIn.closed.size == 1 }
        assertEquals(View.VISIBLE, fragment.binding!!.scanHint.visibility)
        assertEquals(null, snackbarText(fragment))

        CameraStandIn.show("https://www.example.org/menu")
        settleUntil("the error shows") { snackbarText(fragment) != null }
        assertEquals("This QR code is not a session or attendee code.", snackbarText(fragment))
        settleUntil("the camera looks again") { CameraStandIn.bound.isNotEmpty() }
        assertEquals(View.GONE, fragment.binding!!.successMessage.visibility)
        assertEquals(listOf(1004L), attended("ilt-sess-101", "part-1"))
    }

    // Rule: a frame that carries no image is handed back too, so the camera goes on sending frames.
    @Test
    fun aFrameWithoutAnImageIsHandedBack() {
        openScanner(null)
        CameraStandIn.showWithoutImage()
        settleUntil("the frame is handed back") { CameraStandIn.closed.size == 1 }
    }

    // Rule: with a session part (from its part list) alex, its instructor, marks a learner by the learner's
    // code; the portal refuses a learner who is not enrolled and the scanner shows its message.
    @Test
    fun instructorMarksEnrolledLearnersOnly() {
        val part = IltSessionPartDetails("ilt-sess-202", "part-1", "Leading Teams", "Kick-off", isQRCodeSupported = true)
        val fragment = openScanner(part)
        CameraStandIn.show("""{"userId":1003}""")
        settleUntil("attendance is marked") { fragment.binding!!.successMessage.visibility == View.VISIBLE }
        assertEquals(listOf(1003L), attended("ilt-sess-202", "part-1"))
        assertEquals(setOf(Triple("ilt-sess-202", "part-1", 1003L)), fragment.viewModel.markedAttendances)

        fragment.binding!!.successAction.performClick()
        settleUntil("the camera looks again") { CameraStandIn.bound.isNotEmpty() }
        CameraStandIn.show("""{"userId":1002}""")
        settleUntil("the refusal shows") { snackbarText(fragment) == "The learner is not enrolled in this session." }
        assertEquals(listOf(1003L), attended("ilt-sess-202", "part-1"))
    }

    // Rule (attendance marked twice): the instructor scans the same learner's code again; the portal keeps one
    // attendance and the scanner records the learner's attendance once.
    @Test
    fun aLearnerScannedTwiceIsMarkedOnce() {
        val part = IltSessionPartDetails("ilt-sess-202", "part-1", "Leading Teams", "Kick-off", isQRCodeSupported = true)
        val fragment = openScanner(part)
        repeat(2) { time ->
            if (time > 0) {
                fragment.binding!!.successAction.performClick()
                settleUntil("the camera looks again") { CameraStandIn.bound.isNotEmpty() }
            }
            CameraStandIn.show("""{"userId":1004}""")
            settleUntil("attendance is marked") {
                fragment.binding!!.successMessage.visibility == View.VISIBLE && CameraStandIn.closed.size == time + 1
            }
        }
        assertEquals(listOf(1004L), attended("ilt-sess-202", "part-1"))
        assertEquals(setOf(Triple("ilt-sess-202", "part-1", 1004L)), fragment.viewModel.markedAttendances)
    }
}
