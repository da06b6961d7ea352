package com.zalnovik.learning.lxp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.start.ScreenDriver
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start up to MainActivity for the discover, channel, provider and search tests: signs in as the seed
 * user alex. MainActivity's first tab (the LXP home feed) is not in the build yet, so until it is, a fragment whose
 * class is missing comes up as an empty fragment (as in the check-ins tests' CheckInsMainHost); the tests then open
 * their graph the way the app does (bottom navigation, Me menu route, card taps).
 */
object LxpStart {

    /** With a [pin], the sign-in's "Sign in faster" creates that PIN instead of Not now. */
    fun signIn(stubUrl: String, pin: String? = null): ScreenDriver {
        missingFragmentsComeUpEmpty()
        // A new process starts with no LXP configuration; the tests of a class share one, so the wait below would
        // otherwise pass on the previous test's configuration before this sign-in has loaded its own.
        unnamed.GalaxyConfigHelper.config = null
        val driver = ScreenDriver(stubUrl).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in", "type:usernameInput=alex",
            "type:passwordInput=Alex-pass-1", "tap:Sign in"
        ).forEach(driver::step)
        if (pin == null) driver.step("tap:Not now")
        else listOf("tap:Create PIN", "type:pinInput=$pin", "tap:Continue", "type:pinInput=$pin", "tap:Continue").forEach(driver::step)
        // The LXP screens read the LXP configuration (ECL host, search settings) that the sign-in loads.
        waitFor(driver) { unnamed.GalaxyConfigHelper.config?.eclUrl != null }
        return driver
    }

    /** From now on, a MainActivity destination whose fragment class is missing comes up as an empty fragment. */
    fun missingFragmentsComeUpEmpty() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is MainActivity) (activity as FragmentActivity).supportFragmentManager.fragmentFactory = EmptyForMissing
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Settles the screen until [done] holds (the stand-in answers on other threads); fails if it does not within [millis]. */
    fun waitFor(driver: ScreenDriver, millis: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        driver.settle(1_000)
        while (!done() && System.currentTimeMillis() < end) {
            // Lets the frame clock run, so lists that got their data re-measure and compose their items.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            driver.settle(300)
        }
        if (!done()) throw AssertionError("not shown in ${millis / 1000} s:\n" + driver.screen())
    }

    private object EmptyForMissing : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }
}
