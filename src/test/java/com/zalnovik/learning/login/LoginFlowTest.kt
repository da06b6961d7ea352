package com.zalnovik.learning.login

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginTestSupport.dialogButton
import com.zalnovik.learning.login.LoginTestSupport.records
import com.zalnovik.learning.login.LoginTestSupport.ssoSignIn
import com.zalnovik.learning.login.LoginTestSupport.startedActivityAfter
import com.zalnovik.learning.login.LoginTestSupport.view
import com.zalnovik.learning.login.loginmessage.LoginMessageActivity
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.DialogHelper
import stubs.StubServer
import android.os.Looper
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.shell.PushRegistrationTest
import com.zalnovik.learning.start.FirebaseStandIn
import com.zalnovik.learning.start.InstallationsStandIn
import com.zalnovik.learning.start.MessagingStandIn
import com.zalnovik.learning.start.AppUpdateManagerFactoryStandIn
import com.zalnovik.learning.start.PlayUpdateStandIn
import com.zalnovik.learning.start.RemoteConfigStandIn
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config

/**
 * The sign-in paths of the login part, each from the program's start (LoginActivity with
 * no saved user) against the backend stand-in, through the app's own screens; Firebase's messaging and installation
 * services and the Play Store's in-app update are the start's plain stand-ins, as in StartRun.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [MessagingStandIn::class, InstallationsStandIn::class, AppUpdateManagerFactoryStandIn::class, RemoteConfigStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.firebase.installations",
        "com.google.android.play.core.appupdate", "com.google.firebase.remoteconfig"]
)
class LoginFlowTest {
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
    private fun shown(text: String, on: ScreenDriver = driver) = LxpStart.waitFor(on) { on.screen().contains(text) }

    private fun toCredentials() {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        driver.step("tap:Sign in")
    }

    private fun signInAlex() {
        toCredentials()
        driver.step("type:usernameInput=alex")
        driver.step("type:passwordInput=Alex-pass-1")
        driver.step("tap:Sign in")
        shown("Sign in faster")
    }

    /** A portal that allows mobile login association offers its sign-in and device registration. */
    @Test
    fun portalWithMobileAssociationOffersTheSignInMethods() {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        shown("How do you want to sign in?")
        assertTrue(screen(), screen().contains("How do you want to sign in?"))
        assertTrue(screen(), screen().contains("button#deviceRegistrationButton \"Register this device\""))
        driver.step("tap:Sign in")
        assertTrue(screen(), screen().contains("field#usernameInput"))
    }

    /** An address that can't be a URL is a portal that can't be reached: the screen says so and stays. */
    @Test
    fun anAddressThatIsNoUrlCannotBeReached() {
        driver.step("type:editText=not a url")
        driver.step("tap:Continue")
        shown("Something went wrong. Please try again.")
        assertTrue(screen(), screen().contains("text#errorText \"Something went wrong. Please try again.\""))
        assertTrue(screen(), view(driver, "loginButton").isEnabled)
    }

    /** So is a portal where nothing answers (a stand-in stopped): the screen says so and Continue works again. */
    @Test
    fun aPortalWhereNothingAnswersCannotBeReached() {
        val gone = StubServer.start(0).run { baseUrl().also { stop() } }
        driver.step("type:editText=$gone")
        driver.step("tap:Continue")
        shown("Something went wrong. Please try again.")
        assertTrue(screen(), view(driver, "loginButton").isEnabled)
    }

    /** Sign-in stays off until both fields are filled. */
    @Test
    fun credentialsNeedUsernameAndPassword() {
        toCredentials()
        assertFalse(view(driver, "loginButton").isEnabled)
        driver.step("type:usernameInput=alex")
        assertFalse(view(driver, "loginButton").isEnabled)
        driver.step("type:passwordInput=Alex-pass-1")
        assertTrue(view(driver, "loginButton").isEnabled)
    }

    /** A refused password shows the error and no session opens. */
    @Test
    fun credentialsRefuseAWrongPassword() {
        toCredentials()
        driver.step("type:usernameInput=alex")
        driver.step("type:passwordInput=wrong")
        driver.step("tap:Sign in")
        shown("The username or password is incorrect.")
        assertTrue(screen(), screen().contains("text#errorText \"The username or password is incorrect.\""))
        assertTrue(screen(), screen().startsWith("[LoginActivity]"))
    }

    /**
     * The e-sign credentials dialog (the observation's Sign, Next; DialogHelper.showList, LoginClickListener) asks
     * for the username, then the password, before it hands them on, as typed, to AUTHENTICATE the signature.
     */
    @Test
    fun eSignCredentialsNeedUsernameThenPassword() {
        val asked = mutableListOf<String>()
        DialogHelper().showList(driver.activity, "Alex Rivera", false, 0) { action, signature, username, password, _, _ ->
            asked += "$action $signature $username $password"
        }
        shadowOf(Looper.getMainLooper()).idle()
        driver.step("tap:Submit")
        assertEquals("Please enter your username.", ShadowToast.getTextOfLatestToast())
        driver.step("type:usernameInput= alex")
        driver.step("tap:Submit")
        assertEquals("Please enter your password.", ShadowToast.getTextOfLatestToast())
        driver.step("type:passwordInput=Alex-pass-1")
        driver.step("tap:Submit")
        assertEquals(listOf("AUTHENTICATE Alex Rivera  alex Alex-pass-1"), asked)
    }

    /**
     * The sign-in dialog of a page that asks for basic authentication (DialogHelper.showEditor, the SSO web view's
     * HTTP auth request) hands the typed username and password on with OK.
     */
    @Test
    fun basicAuthDialogHandsOnTheCredentials() {
        val asked = mutableListOf<String>()
        DialogHelper().showEditor(driver.activity, "Log in", "portal", { username, password -> asked += "$username $password" }, null)
        shadowOf(Looper.getMainLooper()).idle()
        driver.step("type:basicAuthUsername=jordan")
        driver.step("type:basicAuthPassword=Jordan-pass-4")
        driver.step("tap:OK")
        assertEquals(listOf("jordan Jordan-pass-4"), asked)
    }

    /** A right password signs in; after the PIN offer the app opens MainActivity. */
    @Test
    fun credentialsSignInOpensTheApp() {
        signInAlex()
        assertTrue(screen(), screen().contains("Sign in faster"))
        val started = startedActivityAfter({ dialogButton("Not now").performClick() })
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        assertTrue(driver.activity.isFinishing)
    }

    /**
     * The sign-in renews the device's push registration at the portal: the registration of an earlier sign-in
     * (seed) is withdrawn, and as alex's portal allows no remote notifications none is made again.
     */
    @Test
    fun signInRenewsTheDevicesPushRegistration() {
        signInAlex()
        startedActivityAfter({ dialogButton("Not now").performClick() })
        val reader = LearningApp.component!!.networkClient.get().createService(PushRegistrationTest.RegistrationsReader::class.java)
        var devices: Map<String, String>? = null
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && (devices == null || FirebaseStandIn.INSTALLATION in devices)) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            devices = runBlocking { reader.read().body() }
        }
        assertEquals(setOf("fid-tablet-0001", "fid-phone-0002"), devices?.keys)
    }

    /** A portal whose SSO needs the username asks for it, then opens its SSO page for that user. */
    @Test
    fun ssoWithUsernameFirstOpensTheSsoPageOfTheUser() {
        driver.step("type:editText={stub}globex")
        driver.step("tap:Continue")
        shown("Enter your username")
        assertTrue(screen(), screen().contains("Enter your username"))
        driver.step("type:usernameEditText=jordan")
        driver.step("tap:Continue")
        LxpStart.waitFor(driver) { driver.activity.findViewById<View?>(R.id.ssoWebView) != null }
        val webView = view(driver, "ssoWebView") as WebView
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("sso/login?corp=globex&username=jordan"))
    }

    /** Once the SSO page hands back its request id, the user is signed in with the session it made. */
    @Test
    fun ssoSignsInWithTheSessionThePageMade() {
        driver.step("type:editText={stub}globex")
        driver.step("tap:Continue")
        driver.step("type:usernameEditText=jordan")
        driver.step("tap:Continue")
        LxpStart.waitFor(driver) { driver.activity.findViewById<View?>(R.id.ssoWebView) != null }
        val returnPage = ssoSignIn(stub.baseUrl(), "globex", "jordan", "Jordan-pass-4")
        val host = (driver.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment
        val ssoFragment = host.childFragmentManager.primaryNavigationFragment as LoginSSOFragment
        assertTrue(ssoFragment.onSsoPage(returnPage))
        shown("Sign in faster")
        assertTrue(screen(), screen().contains("Sign in faster"))
    }

    /** A device registration signs sam in; the portal's login message shows before the app. */
    @Test
    fun deviceRegistrationSignsInAndShowsTheLoginMessage() {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        driver.step("tap:Register this device")
        driver.step("type:keyInput=DR-7Q2K-44")
        driver.step("type:pinInput=482913")
        driver.step("tap:Register")
        shown("Sign in faster")
        assertTrue(screen(), screen().contains("Sign in faster"))
        val started = startedActivityAfter({ dialogButton("Not now").performClick() })
        assertEquals(LoginMessageActivity::class.java.name, started?.component?.className)
    }

    /** A wrong temporary PIN is refused on the registration screen. */
    @Test
    fun deviceRegistrationRefusesAWrongPin() {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        driver.step("tap:Register this device")
        driver.step("type:keyInput=DR-7Q2K-44")
        driver.step("type:pinInput=000000")
        driver.step("tap:Register")
        shown("The registration key or PIN is not correct.")
        assertTrue(screen(), screen().contains("The registration key or PIN is not correct."))
    }

    /** The device-registration screen's help explains where the key comes from. */
    @Test
    fun deviceRegistrationHelp() {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        driver.step("tap:Register this device")
        driver.step("tap:Help")
        assertTrue(screen(), screen().contains("Your administrator gives you a registration key and a temporary PIN"))
    }

    /** A PIN set up at sign-in signs the saved user in again at the next start. */
    @Test
    fun pinSetUpThenSignInWithThePin() {
        signInAlex()
        driver.step("tap:Create PIN")
        assertTrue(screen(), screen().contains("Create a PIN"))
        driver.step("type:pinInput=1234")
        driver.step("tap:Continue")
        assertTrue(screen(), screen().contains("Confirm your PIN"))
        driver.step("type:pinInput=1234")
        val first = startedActivityAfter({ view(driver, "submitButton").performClick() })
        assertEquals(MainActivity::class.java.name, first?.component?.className)
        // The password is kept with the PIN session for the offline sign-in as a PBKDF2 hash of 1,300,000 rounds, which verifies.
        val user = LearningApp.component!!.userProvider.get()
        val sessions = LearningApp.component!!.authSessionManager.get()
        LxpStart.waitFor(driver) { sessions.storage.getValue(sessions.hashedPasswordKey(user)).isNotEmpty() }
        val stored = sessions.storage.getValue(sessions.hashedPasswordKey(user))
        assertTrue(stored, stored.startsWith("1300000:"))
        assertTrue(sessions.verifyPassword(user, "Alex-pass-1"))
        assertFalse(sessions.verifyPassword(user, "Alex-pass-2"))

        // The next start: the saved user signs in with the PIN.
        val next = ScreenDriver(stub.baseUrl()).start()
        assertTrue(next.screen(), next.screen().contains("Welcome back"))
        assertTrue(next.screen(), next.screen().contains("alex ("))
        next.step("tap:Sign in")
        assertTrue(next.screen(), next.screen().contains("Enter your PIN"))
        next.step("type:pinInput=9999")
        next.step("tap:Continue")
        assertTrue(next.screen(), next.screen().contains("Incorrect PIN. Attempts left: 4"))
        next.step("type:pinInput=1234")
        val second = startedActivityAfter({ view(next, "submitButton").performClick() })
        assertEquals(MainActivity::class.java.name, second?.component?.className)
    }

    /** A confirmation that does not match starts the set-up over; the next matching pair sets the PIN. */
    @Test
    fun pinSetUpStartsOverAfterAMismatch() {
        signInAlex()
        driver.step("tap:Create PIN")
        driver.step("type:pinInput=1234")
        driver.step("tap:Continue")
        driver.step("type:pinInput=5678")
        driver.step("tap:Continue")
        assertTrue(screen(), screen().contains("The PINs do not match"))
        driver.step("type:pinInput=2468")
        driver.step("tap:Continue")
        assertTrue(screen(), screen().contains("Confirm your PIN"))
        assertFalse(screen(), screen().contains("The PINs do not match"))
        driver.step("type:pinInput=2468")
        val started = startedActivityAfter({ view(driver, "submitButton").performClick() })
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }

    /** After log-out, a PIN sign-in keeps the new session's token, which the AWS host accepts. */
    @Test
    fun pinSignInAfterLogOutKeepsTheNewSessionsToken() {
        signInAlex()
        driver.step("tap:Create PIN")
        driver.step("type:pinInput=1234")
        driver.step("tap:Continue")
        driver.step("type:pinInput=1234")
        startedActivityAfter({ view(driver, "submitButton").performClick() })
        driver.settle(1000)
        val ended = com.zalnovik.learning.LearningApp.component!!.loginInfoManager.get().getAwsJwtToken()

        com.zalnovik.learning.models.User.setManuallyLoggedOut(true)
        val next = ScreenDriver(stub.baseUrl()).start()
        next.step("tap:Sign in")
        next.step("type:pinInput=1234")
        startedActivityAfter({ view(next, "submitButton").performClick() })
        LxpStart.waitFor(next) { com.zalnovik.learning.LearningApp.component!!.loginInfoManager.get().getAwsJwtToken() != ended }
        val jwt = com.zalnovik.learning.LearningApp.component!!.loginInfoManager.get().getAwsJwtToken()
        assertNotEquals(ended, jwt)
        val connection = java.net.URL(stub.baseUrl() + "perf-conversations-api/v1/configuration").openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $jwt")
        assertEquals(200, connection.responseCode)
    }

    /**
     * A saved user with biometric sign-in on (as the settings' switch sets it, with the backup session of the PIN
     * set-up) signs in with the fingerprint: the prompt shows, and the enrolled finger opens the app.
     */
    @Test
    fun biometricSignInWithTheFingerprint() {
        com.zalnovik.learning.start.FingerprintStandIn.enroll()
        signInAlex()
        driver.step("tap:Create PIN")
        driver.step("type:pinInput=1234")
        driver.step("tap:Continue")
        driver.step("type:pinInput=1234")
        startedActivityAfter({ view(driver, "submitButton").performClick() })
        val app = com.zalnovik.learning.LearningApp.component!!
        val user = app.boxStore.get().boxFor(com.zalnovik.learning.models.User::class.java).all.single()
        user.biometricInfo.hasBiometricAuthenticated = true
        user.biometricInfo.hasCancelledBiometric = false
        user.pinInfo.pin = ""
        user.pinInfo.hasCancelledPIN = true
        app.userRepository.get().updateUser(user)

        val next = ScreenDriver(stub.baseUrl()).start()
        next.step("tap:Sign in")
        assertNotNull(org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt())
        val started = startedActivityAfter({ com.zalnovik.learning.start.FingerprintStandIn.touch() })
        assertEquals(MainActivity::class.java.name, started?.component?.className)
    }

    /** A saved user without a PIN signs in again with the password, the username filled in. */
    @Test
    fun savedUserWithoutPinGoesToCredentials() {
        signInAlex()
        startedActivityAfter({ dialogButton("Not now").performClick() })
        val next = ScreenDriver(stub.baseUrl()).start()
        next.step("tap:Sign in")
        shown("field#usernameInput \"alex\"", next)
        assertTrue(next.screen(), next.screen().contains("field#usernameInput \"alex\""))
    }

    /** Forgetting the only saved user goes back to the portal screen. */
    @Test
    fun forgettingTheSavedUser() {
        signInAlex()
        startedActivityAfter({ dialogButton("Not now").performClick() })
        val next = ScreenDriver(stub.baseUrl()).start()
        next.step("tap:Forget this account")
        assertTrue(next.screen(), next.screen().contains("Enter your company URL"))
    }

    /**
     * Logging out (the More menu flags the manual logout and starts LoginActivity) ends the session on the
     * portal - its session and LXP token are gone - and keeps the saved user for the next sign-in.
     */
    @Test
    fun loggingOut() {
        signInAlex()
        startedActivityAfter({ dialogButton("Not now").performClick() })
        LxpStart.waitFor(driver) { records(stub.baseUrl()).contains("\"lxpTokens\":1") }
        val before = records(stub.baseUrl())
        assertTrue(before, before.contains("\"kind\":\"credentials\""))
        assertTrue(before, before.contains("\"lxpTokens\":1"))

        com.zalnovik.learning.models.User.setManuallyLoggedOut(true)
        val next = ScreenDriver(stub.baseUrl()).start()
        LxpStart.waitFor(next) { records(stub.baseUrl()).let { !it.contains("\"kind\":\"credentials\"") && it.contains("\"lxpTokens\":0") } }
        assertTrue(next.screen(), next.screen().contains("Welcome back"))
        assertEquals(null, com.zalnovik.learning.LearningApp.component?.user)
        assertFalse(com.zalnovik.learning.models.User.isManuallyLoggedOut())
        val after = records(stub.baseUrl())
        assertFalse(after, after.contains("\"kind\":\"credentials\""))
        assertTrue(after, after.contains("\"lxpTokens\":0"))
    }

    /** Closing the login message (with "do not show again" ticked) reports both to the portal and opens the app. */
    @Test
    fun closingTheLoginMessage() {
        driver.step("type:editText={stub}")
        driver.step("tap:Continue")
        driver.step("tap:Register this device")
        driver.step("type:keyInput=DR-7Q2K-44")
        driver.step("type:pinInput=482913")
        driver.step("tap:Register")
        driver.step("tap:Not now")
        LxpStart.waitFor(driver) { driver.screen().startsWith("[LoginMessageActivity]") }
        assertTrue(driver.screen(), driver.screen().startsWith("[LoginMessageActivity]"))
        view(driver, "doNotShowAgain").performClick()
        val started = startedActivityAfter({ view(driver, "closeButton").performClick() })
        assertEquals(MainActivity::class.java.name, started?.component?.className)
        LxpStart.waitFor(driver) { records(stub.baseUrl()).contains("\"doNotShowAgain\":true") }
        assertTrue(records(stub.baseUrl()), records(stub.baseUrl()).contains("\"actionId\":-1"))
        assertTrue(records(stub.baseUrl()), records(stub.baseUrl()).contains("\"doNotShowAgain\":true"))
    }

    /** LoginActivity asks Play for the update at its start; one already downloaded offers its install. */
    @Test
    fun aDownloadedUpdateOffersItsInstall() {
        PlayUpdateStandIn.offer = "downloaded"
        try {
            val opened = ScreenDriver(stub.baseUrl()).start()
            assertTrue(opened.screen(), opened.screen().contains("text#snackbar_text \"Update is available\""))
            assertTrue(opened.screen(), opened.screen().contains("button#snackbar_action \"Install\""))
        } finally {
            PlayUpdateStandIn.offer = null
        }
    }
}
