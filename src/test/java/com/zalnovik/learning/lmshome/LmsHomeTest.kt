/*
 * Tests the LMS home screen after a scripted sign-in as pat against a StubServer. Each test starts
 * a fresh server and ScreenDriver in signIn, walks the login screens with text steps, and stops
 * the server in stop. The nav and toolbarMenu helpers look up the controller and menu again on
 * every call, so they follow the current activity. One test opens the links and notification
 * items; the other pushes unread counts into the view model and reads the badge.
 */
package com.zalnovik.learning.lmshome

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.Resource
import unnamed.MainActivityViewModel

/**
 * The LMS home: pat (a portal user without the LXP experience) signs in from the README's start, so
 * MainActivity shows the LMS bottom navigation and opens navHome on homeFragment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LmsHomeTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        // Port 0 lets the server take any free port.
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // The screen dump is the failure message, so a failed sign-in shows where the steps
        // stopped.
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun nav() = Navigation.findNavController(driver.activity, R.id.navHost)

    private fun toolbarMenu() = (driver.activity as MainActivity).binding.toolbar.menu

    @Test
    fun homeShowsTheLinksAndNotificationItemsThatOpenTheirScreens() {
        assertEquals(driver.screen(), R.id.homeFragment, nav().currentDestination?.id)
        val links = toolbarMenu().findItem(R.id.actionLinks)
        assertTrue("links item shown for a user with custom links", links.isVisible)
        assertTrue(toolbarMenu().findItem(R.id.actionNotificationCenter).isVisible)

        driver.step("tapid:actionLinks")
        // Settling lets the navigation finish before the screen text is read.
        driver.settle()
        assertTrue(driver.screen(), driver.screen().contains("Learning help"))

        driver.step("back")
        // The notification item shows an action view, so the click goes to its rootFrameLayout
        // rather than through the menu item.
        toolbarMenu().findItem(R.id.actionNotificationCenter).actionView!!.findViewById<View>(R.id.rootFrameLayout).performClick()
        driver.settle()
        // Passes whether the current destination is the navNotificationCenterList graph itself or
        // a screen nested inside it.
        assertTrue(nav().currentDestination?.parent?.id == R.id.navNotificationCenterList ||
            nav().currentDestination?.id == R.id.navNotificationCenterList)
    }

    @Test
    fun unreadBadgeShowsTheCountCappedAt99AndHidesAtZero() {
        val vm = (driver.activity as MainActivity).viewModel as MainActivityViewModel
        // Sets the count, then settles so the observer has redrawn the badge before its TextView
        // is returned.
        fun badge(count: Int): TextView {
            vm.unreadNotificationCountLiveData.value = Resource.success(UnreadNotificationCount(unReadCount = count))
            driver.settle()
            return toolbarMenu().findItem(R.id.actionNotificationCenter).actionView!!.findViewById(R.id.txtBadgeCount)
        }
        // A count of 150 is above 99, so the badge shows "99+"; 42 shows as is, and 0 hides the
        // badge.
        badge(150).let { assertEquals("99+", it.text.toString()); assertEquals(View.VISIBLE, it.visibility) }
        badge(42).let { assertEquals("42", it.text.toString()); assertEquals(View.VISIBLE, it.visibility) }
        assertEquals(View.GONE, badge(0).visibility)
    }
}
