package com.zalnovik.learning.login

import com.zalnovik.learning.login.LoginTestSupport.composeTap
import com.zalnovik.learning.login.LoginTestSupport.startedActivityAfter
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Store
import stubs.StubServer

/**
 * The multi-factor step after the password (LoginMFAFragment): verifying the authenticator's code, and setting
 * up the authenticator (register) when the portal has none for the user yet.
 */
@RunWith(RobolectricTestRunner::class)
class LoginMfaTest {
    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun start() {
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun screen() = driver.screen()

    /** Waits until the screen shows [text] (the portal's answer to the last step). */
    private fun shown(text: String) = LxpStart.waitFor(driver) { screen().contains(text) }

    private fun signIn(username: String, password: String) {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        driver.step("tap:Sign in")
        driver.step("type:usernameInput=$username")
        driver.step("type:passwordInput=$password")
        driver.step("tap:Sign in")
    }

    /** A user with a registered authenticator enters its code; a wrong code is refused, the right one signs in. */
    @Test
    fun verifyingTheCode() {
        signIn("morgan", "Morgan-pass-2")
        shown("Enter the 6-digit code from your authenticator app.")
        assertTrue(screen(), screen().contains("Enter the 6-digit code from your authenticator app."))

        driver.step("type:Authentication code=12")
        driver.step("tap:Verify")
        assertTrue(screen(), screen().contains("Enter the 6-digit code."))

        val wrong = if (Store.totpNow(MORGAN_SECRET) == "000000") "111111" else "000000"
        driver.step("type:Authentication code=$wrong")
        driver.step("tap:Verify")
        shown("The code is not valid. Try again.")
        assertTrue(screen(), screen().contains("The code is not valid. Try again."))

        // Verified: the user was asked for MFA, so no PIN / biometric offer - the app opens.
        driver.step("type:Authentication code=" + Store.totpNow(MORGAN_SECRET))
        val started = startedActivityAfter({ composeTap(driver, "Verify") })
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }

    /** The fifth wrong code ends the verification: the user goes back to the sign-in, the password cleared. */
    @Test
    fun tooManyWrongCodes() {
        signIn("morgan", "Morgan-pass-2")
        val wrong = if (Store.totpNow(MORGAN_SECRET) == "000000") "111111" else "000000"
        repeat(5) {
            driver.step("type:Authentication code=$wrong")
            driver.step("tap:Verify")
            // The answer clears the field: the next code is typed once it is in.
            LxpStart.waitFor(driver) { screen().contains("The code is not valid. Try again.") || screen().contains("Too many attempts") }
        }
        assertTrue(screen(), screen().contains("Too many attempts"))
        driver.step("tap:Back to sign in")
        assertTrue(screen(), screen().contains("field#usernameInput \"morgan\""))
        assertTrue(screen(), screen().contains("field#passwordInput \"\""))
    }

    /**
     * A user without an authenticator gets the setup key, registers the authenticator with its first code, goes
     * back to the sign-in, and the next sign-in asks for a code of that authenticator.
     */
    @Test
    fun registeringTheAuthenticator() {
        signIn("riley", "Riley-pass-6")
        shown("Or enter the key manually")
        assertTrue(screen(), screen().contains("Or enter the key manually"))
        val key = Regex("text \"([A-Z2-7]{16,})\"").find(screen())?.groupValues?.get(1)
            ?: throw AssertionError("no setup key on\n" + screen())

        driver.step("type:Authentication code=" + Store.totpNow(key))
        driver.step("tap:Verify")
        shown("Authenticator registered")
        assertTrue(screen(), screen().contains("Authenticator registered"))
        driver.step("tap:Back to sign in")
        assertTrue(screen(), screen().contains("field#usernameInput"))

        driver.step("type:passwordInput=Riley-pass-6")
        driver.step("tap:Sign in")
        shown("Enter the 6-digit code from your authenticator app.")
        assertTrue(screen(), screen().contains("Enter the 6-digit code from your authenticator app."))
    }

    private companion object {
        const val MORGAN_SECRET = "RNIJGMVSMTR7ENQLMUL7FFRWU6PADNHJ"
    }
}
