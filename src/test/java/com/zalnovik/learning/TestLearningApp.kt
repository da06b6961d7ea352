package com.zalnovik.learning

import androidx.compose.ui.platform.AndroidUiDispatcher
import com.zalnovik.learning.start.AndroidKeyStoreStandIn
import kotlin.coroutines.ContinuationInterceptor

/**
 * The application under Robolectric (its test-application convention: Test + the manifest's application class):
 * LearningApp with the host's stand-ins installed first (the Android keystore, which the JVM lacks).
 */
class TestLearningApp : LearningApp() {
    override fun onCreate() {
        AndroidKeyStoreStandIn.install()
        resetComposeUiDispatcher()
        // The LXP configuration is process-wide: one left by an earlier test names that test's stand-in.
        unnamed.GalaxyConfigHelper.config = null
        // The snackbars' manager outlives a test, its timeouts not (the main looper is emptied between tests): the last
        // test's snackbar, still its current one, would hold back this test's messages until it is hidden.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }

    /**
     * Compose's main-thread dispatcher (AndroidUiDispatcher.Main) is one object for the whole JVM. A test that ends
     * while it has a dispatch posted leaves its "scheduled" flags set after Robolectric's reset drops the posted
     * message and frame callback: it never posts again, so in the following tests no LaunchedEffect runs (the screens
     * compose their first frame and never load). Each test starts it afresh.
     */
    private fun resetComposeUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        // The queued dispatches just dropped may hold the resumption of Compose's global snapshot consumer: without
        // it, state written outside a composition never reaches the screens. The next composition starts a new one.
        for (name in listOf("started", "sent")) {
            val flag = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager").getDeclaredField(name)
            (flag.apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        }
    }
}
