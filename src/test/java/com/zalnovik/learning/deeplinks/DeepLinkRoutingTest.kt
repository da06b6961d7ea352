package com.zalnovik.learning.deeplinks

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import com.zalnovik.learning.R
import com.zalnovik.learning.courseplayer.CoursePlayerActivity
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.NavigateState
import com.zalnovik.learning.models.UnreadNotificationCount
import com.zalnovik.learning.start.ScreenDriver
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import unnamed.MainActivityArgs
import unnamed.NotificationBundleProcessor
import unnamed.openWithBundle
import stubs.StubServer

/**
 * From the README's start (signed in as alex): a VIEW intent on a portal link to a learning object, and a
 * new-notification push, as MainActivity receives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DeepLinkRoutingTest {

    private val stub = StubServer.start(0)

    @After
    fun stop() {
        stub.stop()
    }

    private fun signIn(intent: Intent? = null): ScreenDriver {
        val driver = ScreenDriver(stub.baseUrl()).start(intent)
        listOf(
            "type:editText={stub}", "tap:Continue", "wait:1500", "tap:Sign in", "type:usernameInput=alex",
            "type:passwordInput=Alex-pass-1", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        return driver
    }

    // An LO the device can't take (here one the LMS does not know, so not for mobile): its portal page opens
    // signed in (through the login bridge) in a browser tab.
    @Test
    fun portalLoLinkFromAViewIntentOpensTheLoSignedIn() {
        val link = stub.baseUrl() + "LMS/LoDetails/DetailsLo.aspx?loid=c1a2b3d4-0404"
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        val receiver = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(LoginActivity::class.java.name, receiver)

        val driver = signIn(view.setClassName(app, receiver))
        assertTrue(driver.activity is MainActivity)
        val tab = driver.outsideIntents.single()
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertTrue(tab.dataString, tab.dataString!!.startsWith(stub.baseUrl() + "Services/LoginBridge?token="))
        // The bridged address leads to the linked page.
        val bridge = URL(tab.dataString).openConnection() as HttpURLConnection
        bridge.instanceFollowRedirects = false
        assertEquals(302, bridge.responseCode)
        assertEquals(link, bridge.getHeaderField("Location"))
    }

    // A link to a training that runs on the device (Workplace Safety Basics, launchInMobile) takes its actions,
    // then its Launch in the app: the course player, nothing outside the app.
    @Test
    fun portalLinkToAMobileTrainingLaunchesItInTheApp() {
        val link = stub.baseUrl() + "DeepLink/ProcessRedirect.aspx?module=lodetails&lo=c1a2b3d4-0001"
        val app = RuntimeEnvironment.getApplication()
        val driver = signIn(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LoginActivity::class.java))
        LxpStart.waitFor(driver) { driver.activity is CoursePlayerActivity && driver.screen().contains("Spot hazards") }
        assertTrue(driver.outsideIntents.toString(), driver.outsideIntents.isEmpty())
    }

    // A push's tap starts the program with the push's extras: a training event with an LO reaches MainActivity as
    // notification args that lead to the training's details.
    @Test
    fun trainingPushTapReachesMainActivityAsTrainingDetailsArgs() {
        val app = RuntimeEnvironment.getApplication()
        val tap = Intent(app, LoginActivity::class.java)
            .putExtras(bundleOf("google.sent_time" to "1", "eventTypeId" to "1", "loId" to "c1a2b3d4-0001"))
        val driver = signIn(tap)
        assertTrue(driver.activity is MainActivity)
        val args = MainActivityArgs.fromBundle(driver.activity.intent.extras!!)
        assertTrue(args.isNotification)
        assertEquals(NavigateState.NavigateToTrainingDetails.ordinal, args.destinationId)
        assertEquals("c1a2b3d4-0001", args.trainingLoId)
        assertEquals("TRAINING_ASSIGNED", args.eventId)
    }

    // A training event without an LO goes to the transcript, an approval reminder to approvals, any other code home;
    // a bundle already processed is left as it is.
    @Test
    fun pushEventsLeadByTheirKind() {
        fun processed(vararg extras: Pair<String, Any?>) = NotificationBundleProcessor.processNotificationBundle(bundleOf(*extras))
        assertEquals(NavigateState.NavigateToTranscript.ordinal, processed("eventTypeId" to "4").getInt("destinationId"))
        assertEquals(NavigateState.NavigateToApproval.ordinal, processed("eventTypeId" to "5").getInt("destinationId"))
        val unknown = processed("eventTypeId" to "99")
        assertEquals(NavigateState.NavigateToHome.ordinal, unknown.getInt("destinationId"))
        assertEquals("NONE", unknown.getString("eventId"))
        val again = bundleOf("isBundleProcessed" to true, "eventTypeId" to "5")
        assertTrue(NotificationBundleProcessor.processNotificationBundle(again) === again)
    }

    // Only notification code 101 asks for the unread count again.
    @Test
    fun unreadCountPushRefreshesTheCountForCode101Only() {
        val driver = signIn()
        val activity = driver.activity as MainActivity
        val counts = activity.viewModel.unreadNotificationCountLiveData
        counts.observeForever { }
        activity.viewModel.unreadNotificationCount.value = UnreadNotificationCount(0)

        activity.handleExtras(bundleOf("event_key" to "update_notification_count", "notification_code" to 7), true, false)
        driver.settle()
        assertEquals(0, counts.value?.data?.unReadCount)

        activity.handleExtras(bundleOf("event_key" to "update_notification_count", "notification_code" to 101), true, false)
        driver.settle()
        assertEquals(2, counts.value?.data?.unReadCount)
    }

    // A link to another host opens as it is; a launchtraining link to a stored LO that is not on the user's
    // transcript goes to the training details (a graph not in the build yet: a plain screen stands for it here).
    @Test
    fun linksFromCardsRouteByHostAndModule() {
        val driver = signIn()
        val activity = driver.activity as MainActivity
        val nav = activity.navController
        nav.graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
            id = R.id.trainingDetailsBaseModern
            setClassName(Fragment::class.java.name)
        })

        val elsewhere = "https://elsewhere.example.com/LMS/LoDetails/DetailsLo.aspx?loid=c1a2b3d4-0001"
        activity.openWithBundle(bundleOf("deeplink" to elsewhere, "isDeeplink" to true), false, true)
        driver.settle()
        assertEquals(elsewhere, driver.outsideIntents.single().dataString)

        val viewModel = activity.viewModel
        runBlocking { viewModel.trainingRepository.fetchTraining(viewModel.makeTrainingKey("c1a2b3d4-0001")) }
        val launch = stub.baseUrl() + "DeepLink/ProcessRedirect.aspx?module=launchtraining&lo=c1a2b3d4-0001"
        activity.openWithBundle(bundleOf("deeplink" to launch, "isDeeplink" to true), false, true)
        driver.settle()
        assertEquals(R.id.trainingDetailsBaseModern, nav.currentDestination?.id)
        assertEquals("c1a2b3d4-0001", nav.currentBackStackEntry?.arguments?.getString("trainingLoId"))
        assertEquals(1, driver.outsideIntents.size)
    }
}
