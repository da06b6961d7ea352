package com.zalnovik.learning.shell

import android.Manifest
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * From the README's start (signed in as alex): MainActivity's bottom bar switches tabs, and back
 * walks a tab's screens back, then from another tab returns to the first tab; the More tab's
 * "Scan QR code" opens the scanner (scanning itself: ScanQrCodeTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MainShellTest {

    private val stub = StubServer.start(0)

    @After
    fun stop() {
        stub.stop()
    }

    private fun signInAndGo(vararg steps: String): ScreenDriver {
        val driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "wait:1500", "tap:Sign in", "type:usernameInput=alex",
            "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now", *steps
        ).forEach(driver::step)
        return driver
    }

    @Test
    fun bottomBarAndBackReturnToTheFirstTab() {
        val driver = signInAndGo("tapid:navMoreMenu", "tap:Settings")
        val activity = driver.activity as MainActivity
        assertEquals(R.id.settingParentFragment, activity.navController.currentDestination?.id)

        driver.step("back")
        assertEquals(R.id.moreMenuFragment, activity.navController.currentDestination?.id)
        assertEquals(R.id.navMoreMenu, activity.binding.bottomNavigation.selectedItemId)

        driver.step("back")
        assertEquals(R.id.navLXPHome, activity.binding.bottomNavigation.selectedItemId)
        assertTrue(driver.screen(), driver.screen().contains("My Assignments"))
        assertFalse(activity.isFinishing)
    }

    // Discover draws its own top bar, so the activity's action bar hides there (one title); the More tab shows it again.
    @Test
    fun discoverShowsOneTitle() {
        val driver = signInAndGo("tap:Discover")
        val activity = driver.activity as MainActivity
        assertFalse(activity.supportActionBar!!.isShowing)
        assertEquals(driver.screen(), 1, driver.screen().lines().count { it.trim() == "text \"Discover\"" })
        driver.step("tapid:navMoreMenu")
        assertTrue(activity.supportActionBar!!.isShowing)
    }

    // The More tab's card follows the route "scanQr" to the scanner, which asks for the camera.
    @Test
    fun moreMenuScanQrCodeOpensTheScanner() {
        val driver = signInAndGo("tapid:navMoreMenu", "tap:Scan QR code")
        val activity = driver.activity as MainActivity
        assertEquals(R.id.scanQRCodeFragment, activity.navController.currentDestination?.id)
        assertEquals("Scan QR code", activity.supportActionBar?.title)
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission?.requestedPermissions?.single())
    }
}
