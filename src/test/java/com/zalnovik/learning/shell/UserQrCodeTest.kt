package com.zalnovik.learning.shell

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.qrCode.UserQRCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * My QR code (graphUserQrCode), signed in as alex, whose QR code the stand-in keeps.
 */
@RunWith(RobolectricTestRunner::class)
class UserQrCodeTest {

    private lateinit var standIn: ShellStandIn

    @Before
    fun setUp() {
        standIn = ShellStandIn()
        standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    // The screen shows the portal's QR code image and keeps the code with the user.
    @Test
    fun showsTheUsersQrCodeFromThePortal() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavHostTestActivity::class.java)
            .putExtra(NavHostTestActivity.GRAPH, R.navigation.graph_user_qr_code)
        val activity = Robolectric.buildActivity(NavHostTestActivity::class.java, intent).setup().get()
        val fragment = activity.host.childFragmentManager.primaryNavigationFragment as UserQRCodeFragment
        val end = System.currentTimeMillis() + 30_000
        while (fragment.binding!!.qrCodeImage.drawable !is BitmapDrawable && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val image = (fragment.binding!!.qrCodeImage.drawable as BitmapDrawable).bitmap
        // The seeded square code, fitted into the image view.
        assertEquals(image.width, image.height)
        assertEquals(fragment.binding!!.qrCodeImage.width, image.width)
        assertTrue(standIn.app.user!!.qrCodeBase64.startsWith("data:image/png;base64,"))
    }
}
