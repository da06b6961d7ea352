/*
 * Signs pat in through the ScreenDriver against a fresh StubServer before each test, then checks
 * the home fragment's marketing banners and transcript tiles. Before the sign-in, signIn gives
 * MainActivity a fragment factory that turns fragment classes it cannot create into blank
 * fragments. waitFor polls by settling the driver until a condition holds or 60 s pass, then
 * asserts it with the screen dump as the failure message. Two tests feed the fragment's observers
 * Resource values directly, to check how edge values show. stop shuts the stub down after each
 * test.
 */
package com.zalnovik.learning.lmshome

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.Navigation
import com.zalnovik.learning.R
import com.zalnovik.learning.home.HomeFragment
import com.zalnovik.learning.home.MarketingBannerView
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.MarketingBanner
import com.zalnovik.learning.models.TranscriptMetrics
import com.zalnovik.learning.models.UserMetrics
import com.zalnovik.learning.start.ScreenDriver
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.MarketingBannerObserver
import unnamed.Resource
import unnamed.UserMetricsObserver

/**
 * The LMS home's page: pat (no LXP) signs in from the README's start and lands on homeFragment, which shows pat's
 * marketing banners (seed-lmshome.json) and transcript tiles, counted from pat's transcript (seed-transcript.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LmsHomePageTest {

    /**
     * Set in signIn; stop needs it, so a failure before it is assigned makes stop throw as well.
     */
    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @Before
    fun signIn() {
        // The transcript lists the tiles open come with another part: a missing fragment class comes up empty.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Pre-created runs before the activity's onCreate, so the factory is in place before
            // the fragment manager creates the nav host's fragments; set any later, those
            // fragments would already exist.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) (activity as FragmentActivity).supportFragmentManager.fragmentFactory = EmptyForMissing
            }
            // Application.ActivityLifecycleCallbacks declares these callbacks without bodies, so
            // each must be overridden even though none is used.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        stub = StubServer.start(0)
        driver = ScreenDriver(stub.baseUrl()).start()
        // Each step runs in order on the current screen: it enters the stub's address, signs in as
        // pat and declines the last prompt.
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // Every test starts from here, signed in on MainActivity; otherwise the screen dump
        // explains where the sign-in stopped.
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    @After
    fun stop() {
        stub.stop()
    }

    /**
     * Looked up again on each call, because driver.activity is read anew and may be a different
     * activity after navigation.
     */
    private fun nav() = Navigation.findNavController(driver.activity, R.id.navHost)

    /**
     * single() throws if the nav host holds no HomeFragment or more than one, so call it only
     * while the home is showing.
     */
    private fun home(): HomeFragment =
        (driver.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHost)!!
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * Searches the whole activity window, not only the home fragment's views.
     */
    private fun <T : View> view(id: Int): T = driver.activity.findViewById(id)

    /** Settles until [done] holds (the stand-in answers on other threads), at most 60 s. */
    private fun waitFor(done: () -> Boolean) {
        // Example: a condition that becomes true at 2.3 s is checked at 1.0, 1.5, 2.0 and 2.5 s,
        // and passes at 2.5 s; the assert checks it once more after the deadline.
        val end = System.currentTimeMillis() + 60_000
        driver.settle(1_000)
        while (!done() && System.currentTimeMillis() < end) driver.settle(500)
        assertTrue(driver.screen(), done())
    }

    @Test
    fun bannersShowAndATapOpensTheBannerLinkSignedIn() {
        val banner = view<MarketingBannerView>(R.id.homeBanner)
        // A laid-out child is also required because getChildAt(0) below needs a real row.
        waitFor { banner.visibility == View.VISIBLE && banner.adapter?.itemCount == 3 && banner.childCount > 0 }
        val first = banner.getChildAt(0)
        assertEquals("Compliance week: finish your courses by Friday",
            first.findViewById<TextView>(R.id.marketingBannerTextviewCaption).text.toString())
        assertEquals("Banner 1. Compliance week: finish your courses by Friday", first.contentDescription)

        first.performClick()
        waitFor { driver.outsideIntents.isNotEmpty() }
        val tab = driver.outsideIntents.single()
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // The link opens through the LoginBridge service with a token, not the banner's target
        // directly.
        assertTrue(tab.dataString, tab.dataString!!.startsWith(stub.baseUrl() + "Services/LoginBridge?token="))
        val bridge = URL(tab.dataString).openConnection() as HttpURLConnection
        // Redirects are turned off so the Location header the bridge answers with can be read,
        // rather than the page it points to.
        bridge.instanceFollowRedirects = false
        assertEquals(stub.baseUrl() + "ui/lms-learning-details/compliance-week", bridge.getHeaderField("Location"))
    }

    // The survey banner (seed-lmshome.json, the third) has no link: a tap on it opens nothing, also when its row
    // showed the linked compliance banner before.
    @Test
    fun aBannerWithoutALinkOpensNothingInARowThatShowedALinkedOne() {
        val banner = view<MarketingBannerView>(R.id.homeBanner)
        waitFor { banner.visibility == View.VISIBLE && banner.adapter?.itemCount == 3 && banner.childCount > 0 }
        val adapter = banner.adapter!!
        // A holder made and bound by hand, first to banner 0 and then to banner 2, acts out
        // recycling: a row that showed the linked banner now shows the unlinked one, and its tap
        // must not keep the old link.
        val row = adapter.createViewHolder(banner, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 2)
        row.itemView.performClick()
        // Nothing is expected to happen, so there is no condition to wait for; a fixed settle
        // gives any intent time to appear.
        driver.settle(3_000)
        assertTrue(driver.outsideIntents.map { it.dataString }.toString(), driver.outsideIntents.isEmpty())
    }

    @Test
    fun tilesShowTheCountsAndOpenTheirLists() {
        // pat's transcript (seed-transcript.json): Fire Drill Refresher past due, Budget Planning due soon, Accessible
        // Documents without a due date.
        waitFor { view<TextView>(R.id.pastDueCount).text.toString() == "1" }
        assertEquals(View.VISIBLE, view<View>(R.id.pastDue).visibility)
        assertEquals("1", view<TextView>(R.id.dueSoonCount).text.toString())
        assertEquals("1", view<TextView>(R.id.noDueCount).text.toString())

        view<View>(R.id.pastDue).performClick()
        waitFor { nav().currentDestination?.id == R.id.pastDueList }
        driver.step("back")
        waitFor { nav().currentDestination?.id == R.id.homeFragment }
        view<View>(R.id.noDue).performClick()
        waitFor { nav().currentDestination?.id == R.id.noDueList }
        driver.step("back")
        waitFor { nav().currentDestination?.id == R.id.homeFragment }
        driver.step("tap:Saved for later")
        waitFor { nav().currentDestination?.id == R.id.saveForLaterList }
    }

    @Test
    fun countsFallBackToZeroWithoutDataAndTheBannerHidesWithoutBanners() {
        // The observers are fed only after the fetched counts show, so a late network result does
        // not replace the values set below.
        waitFor { view<TextView>(R.id.pastDueCount).text.toString() == "1" }
        val fragment = home()
        val metrics = UserMetricsObserver(fragment)
        // Counts above 999 show as 999+.
        metrics.onChanged(Resource.success(UserMetrics(key = "k", transcriptMetrics = TranscriptMetrics(noDueDateCount = 1200, pastDueCount = 999))))
        assertEquals("999+", view<TextView>(R.id.noDueCount).text.toString())
        assertEquals("999", view<TextView>(R.id.pastDueCount).text.toString())
        // No counts (nothing stored yet): every tile shows zero.
        metrics.onChanged(Resource.success<UserMetrics>(null))
        listOf(R.id.pastDueCount, R.id.dueSoonCount, R.id.noDueCount).forEach {
            assertEquals("0", view<TextView>(it).text.toString())
        }

        val banner = view<MarketingBannerView>(R.id.homeBanner)
        waitFor { banner.visibility == View.VISIBLE }
        // A stored record whose banner list is empty hides the whole banner view.
        MarketingBannerObserver(fragment).onChanged(Resource.success(listOf(MarketingBanner(key = "k", banners = emptyList()))))
        assertEquals(View.GONE, banner.visibility)
    }

    private object EmptyForMissing : FragmentFactory() {
        /**
         * Fragment.InstantiationException is thrown when a class cannot be found or created; a
         * blank Fragment is returned instead, so navigating to such a destination still works.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }
}
