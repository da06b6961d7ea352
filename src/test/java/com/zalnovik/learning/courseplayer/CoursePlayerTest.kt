package com.zalnovik.learning.courseplayer

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.lmshome.homeCards
import com.zalnovik.learning.lxp.LxpStart
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.services.ServiceCallback
import com.zalnovik.learning.services.content.IStateService
import com.zalnovik.learning.services.content.StateService
import com.zalnovik.learning.start.ScreenDriver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The course player: pat signs in from the README's start and taps Launch on the first LMS home card (an online
 * course); the course player opens on the course's launch page (its manifest's folder on the portal), the course's
 * state commits are stored at the LMS and its finish closes the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CoursePlayerTest {

    private lateinit var stub: StubServer
    private lateinit var driver: ScreenDriver

    @After
    fun stop() {
        stub.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        LxpStart.waitFor(driver, 60_000, done)
        assertTrue(driver.screen(), done())
    }

    private fun signIn() {
        stub = StubServer.start(0)
        LxpStart.missingFragmentsComeUpEmpty()
        driver = ScreenDriver(stub.baseUrl()).start()
        listOf(
            "type:editText={stub}", "tap:Continue", "tap:Sign in",
            "type:usernameInput=pat", "type:passwordInput=Pat-pass-7", "tap:Sign in", "tap:Not now"
        ).forEach(driver::step)
        // Not now hands the session on (LoginActivity.handleUser) before MainActivity starts.
        waitFor { driver.activity is MainActivity }
        assertTrue(driver.screen(), driver.activity is MainActivity)
    }

    private fun storedState(): JSONObject {
        val api = StateService(LearningApp.component!!.networkClient.get()).getApi()
        return JSONObject(api.get("c1a2b3d4-0001").execute().body()!!.string())
    }

    @Test
    fun launchOpensTheCourseInThePlayerAndItsStateIsStored() {
        signIn()
        // The learner's state stored at the LMS from an earlier run: the course reads it when it starts.
        kotlinx.coroutines.runBlocking {
            assertTrue(StateService(LearningApp.component!!.networkClient.get()).post("c1a2b3d4-0001", """{"cmi.core.lesson_location":"lesson-1"}""").await())
        }
        waitFor { homeCards(driver).firstOrNull()?.firstOrNull()?.binding?.actionBar?.text?.toString() == "Launch" }
        homeCards(driver).first().first().binding.actionBar.performClick()

        // The page's script reads the stored state through the web-app interface (the SCORM run-time) as it starts.
        waitFor { driver.activity is CoursePlayerActivity && driver.screen().contains("You stopped at lesson-1") }
        val player = driver.activity as CoursePlayerActivity
        assertTrue(driver.screen(), driver.screen().contains("Spot hazards before they spot you."))
        assertEquals(stub.baseUrl() + "content/c1a2b3d4-0001/index.html", player.webView.url)

        // The page's Next lesson commits the new location: it is stored at the LMS.
        driver.step("tap:Next lesson")
        waitFor { storedState().optString("cmi.core.lesson_location") == "lesson-2" }

        // The course's finish stores its result and closes the player.
        driver.step("tap:Finish course")
        waitFor { player.isFinishing && storedState().optString("cmi.core.lesson_status") == "completed" }
    }

    // The learner's stored state could not be read (the network failed): the course runs from an empty state, and
    // its commits do not overwrite the progress stored at the LMS.
    @Test
    fun aStateThatWasNotReadIsNotOverwritten() {
        stub = StubServer.start(0)
        val posted = mutableListOf<String>()
        val service = object : IStateService {
            override fun getApi(): StateService.API = throw UnsupportedOperationException()
            override fun get(trainingId: String, serviceCallback: ServiceCallback<JSONObject>) =
                serviceCallback.onFailure(java.io.IOException("offline"))
            override fun post(loId: String, cmiJSON: String): kotlinx.coroutines.Deferred<Boolean> {
                posted += cmiJSON
                return kotlinx.coroutines.CompletableDeferred(true)
            }
        }
        val model = CoursePlayerViewModel(service)
        model.load("c1a2b3d4-0001")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        model.setValue("cmi.core.lesson_location", "lesson-1")
        model.commit()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("lesson-1", model.getValue("cmi.core.lesson_location"))
        assertTrue(posted.toString(), posted.isEmpty())
    }

    /**
     * The document opener: a training's document (an external content's file that the portal answers as a
     * document) is downloaded with the session's client and handed to the device's viewer for its type through the
     * app's file provider, as TranscriptExternalContentLaunchCommand opens it.
     */
    @Test
    fun aDocumentIsDownloadedAndOpensInItsViewer() {
        signIn()
        val app = LearningApp.component!!
        DocumentOpener(
            driver.activity.applicationContext, app.userProvider.get().portal.baseUrl.toString(), "LMS Home", null, null,
            true, app.appAnalytics.get(), app.dialogLauncher.get(), unnamed.CoroutineScopeFactory
        ).downloadAndOpen(stub.baseUrl() + "content/documents/safety-checklist.pdf")

        waitFor { driver.outsideIntents.any { it.action == android.content.Intent.ACTION_VIEW } }
        val view = driver.outsideIntents.last { it.action == android.content.Intent.ACTION_VIEW }
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data!!.scheme)
        assertTrue(view.flags and android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The provider's "cache" path: the downloaded file in the app's cache.
        assertEquals("/cache/documents/safety-checklist.pdf", view.data!!.path)
        val text = java.io.File(driver.activity.cacheDir, "documents/safety-checklist.pdf").readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(text, text.startsWith("%PDF") && text.contains("Site safety checklist"))
    }
}
