package com.zalnovik.learning.menu

import androidx.navigation.Navigation
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * Forget me from the More menu, from the README's start (alex signed in, MainActivity).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ForgetMeTest {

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

    // Confirming forget me removes the saved user and its session, and login starts again.
    @Test
    fun forgetMeReturnsToLoginWithoutTheSavedUser() {
        val users = LearningApp.component!!.loginUtil.get().userBox
        assertEquals(listOf("alex"), users.all.map { it.username })

        // The bottom navigation's More tab (its item shows when the portal's menu lists it).
        Navigation.findNavController(driver.activity, R.id.navHost).navigate(R.id.navMoreMenu)
        driver.settle()
        listOf("tap:Forget me", "tap:Forget me").forEach(driver::step)
        // The deletion runs off the main thread; login starts when it is done.
        val end = System.currentTimeMillis() + 30_000
        while (driver.activity !is LoginActivity && System.currentTimeMillis() < end) driver.settle(1_000)

        assertTrue(driver.screen(), driver.activity is LoginActivity)
        assertEquals(emptyList<String>(), users.all.map { it.username })
        assertNull(LearningApp.component!!.user)
        assertNull(LearningApp.component!!.networkClient.get().session)
    }
}
