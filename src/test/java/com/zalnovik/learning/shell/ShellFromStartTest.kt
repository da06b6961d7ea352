package com.zalnovik.learning.shell

import androidx.navigation.Navigation
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.CustomLink
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The shell's screens reached from the README's start: signed in as alex, MainActivity navigates by the ids the
 * code uses (showSettingsFragment, showLinksMenu).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ShellFromStartTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=alex", "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun go(action: Int): String {
        Navigation.findNavController(driver.activity, R.id.navHost).navigate(action)
        driver.settle()
        return driver.screen()
    }

    @Test
    fun settingsOpenFromMainActivity() {
        val screen = go(R.id.showSettingsFragment)
        assertTrue(screen, screen.contains("About you"))
        assertTrue(screen, screen.contains("Show only mobile training"))
    }

    @Test
    fun linksMenuOpensFromMainActivity() {
        LearningApp.component!!.user!!.customLinks = listOf(CustomLink("https://docs.example.org/help", "Help centre"))
        val screen = go(R.id.showLinksMenu)
        assertTrue(screen, screen.contains("Help centre"))
    }

    /**
     * An LXP call answered 401 (the stand-in knows no such LXP token): StatusErrorMapper publishes UNAUTHORIZED and
     * MainActivity's observeSession shows the session-expired alert, drops the LXP token and marks the session expired.
     */
    @Test
    fun anLxpCallRefusedShowsTheSessionExpiredAlert() {
        LxpStart.waitFor(driver) { unnamed.GalaxyConfigHelper.config?.eclUrl != null }
        LearningApp.component!!.edcastTokenStore.get().preferences.edit().putString("KEY_EDCAST_TOKEN", "expired-token").commit()
        Navigation.findNavController(driver.activity, R.id.navHost).navigate(R.id.navLxpChannelList)
        LxpStart.waitFor(driver, 60_000) { driver.screen().contains("Your session has expired") }
        assertTrue(driver.screen(), driver.screen().contains("Your session has expired. Please sign in again."))
        assertNull(unnamed.PortalStateHolder.token.value)
        assertTrue((driver.activity as MainActivity).isSessionExpired)
        // OK continues the session (MultiTargetThunk kind 2: updateSession(false)); each refused call shows its own alert.
        driver.step("tap:OK")
        assertFalse((driver.activity as MainActivity).isSessionExpired)
    }
}
