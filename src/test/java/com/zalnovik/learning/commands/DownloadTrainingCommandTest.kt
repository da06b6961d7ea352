/*
 * Each test starts the stub server, signs alex in through the app's credentials service and points
 * the shared network client at the server, then builds a DownloadTrainingCommand mostly from
 * reflection proxies made by fake. The proxies write what the command hands them into this class's
 * lists and map, so after performLaunch the tests check the order of stored download statuses, the
 * dialog resources asked for and the log lines. Only the network client, the services built on it,
 * analytics and the network-state wrapper are the app's real objects.
 */
package com.zalnovik.learning.commands

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.DownloadError
import com.zalnovik.learning.models.DownloadStatus
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.TranscriptInfo
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.services.CheckRemoteFileService
import com.zalnovik.learning.services.SubmitActionService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubServer
import unnamed.CoroutineScopeFactory
import unnamed.CsodLogUtils
import unnamed.DialogLauncher
import unnamed.DownloadTrainingCommand
import unnamed.DownloadWorkerUtils

/**
 * The download command against the backend stand-in, signed in as a seeded user: the offline record is
 * stored before the download url is asked for, so a download the stand-in gives no url for still leaves
 * a record, marked failed (file unavailable, the device being online) for the downloads screen.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTrainingCommandTest {

    private lateinit var server: StubServer
    private lateinit var user: User
    /**
     * Filled by the fake offline repository's put and read by its get, keyed by the training key,
     * so the command reads back the record it just stored.
     */
    private val stored = HashMap<String, TrainingOfflineInformation>()
    /**
     * Every status passed to put, in call order; duplicates are kept, so a repeated put would show
     * up in the assertion.
     */
    private val statusesPut = ArrayList<DownloadStatus>()
    /**
     * The second argument of each showMessage call, taken as a string resource id.
     */
    private val messages = ArrayList<Int>()
    /**
     * Arguments one to three of each showProgress call: the alert's title, message and button
     * resource ids.
     */
    private val alerts = ArrayList<Int>()
    /**
     * Synchronized because the logging fake can be called from another thread while the test polls
     * this list.
     */
    private val logged = java.util.Collections.synchronizedList(ArrayList<String>())

    /**
     * Throws if the app component has not been created yet.
     */
    private val app: AppComponent
        get() = LearningApp.component!!

    /** An interface stand-in that answers every call with [answer] (null: nothing). */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name, args)
            }
        } as T

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val client = app.networkClient.get()
        // Requests made through this client, which the command's services share, go to the stub
        // server.
        client.setBaseUrl(server.baseUrl().toHttpUrl())
        val session = runBlocking {
            app.credentialsAuthenticationService.get()
                .loginWithCredentials(Credentials("acme", "alex", "Alex-pass-1"), "")
                .await()
        }
        // The token and secret from the login response authenticate later requests; a response
        // without them fails here.
        client.setAuthentication(session.token!!, session.secret!!, "Alex-pass-1")
        // The portal string is built from the stub's base url, and the training key below is
        // derived from it.
        user = User(id = 1001, username = "alex", portalString = server.baseUrl() + "acme")
        app.user = user
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun downloadWithoutUrlKeepsAFailedRecord() = runBlocking {
        val loId = "c1a2b3d4-0001"
        // The key comes from the same portal, user id and loId, so stored.getValue(training.key)
        // finds the record the command wrote.
        val training = Training(
            loId = loId, key = Training.makeKey(user.portalString, user.id, loId), type = TrainingType.OnlineContent,
            title = "Workplace Safety Basics", transcriptInfo = TranscriptInfo()
        )
        // Any other repository method answers null.
        val offlineRepository = fake<ITrainingOfflineInformationRepository> { name, args ->
            when (name) {
                "put" -> (args!![0] as TrainingOfflineInformation).let {
                    statusesPut.add(it.downloadStatus)
                    stored[it.key] = it
                }
                "get" -> stored[args!![0]]
                else -> null
            }
        }
        val client = app.networkClient.get()
        // The meta, actions and training repositories are bare fakes that return null from every
        // method.
        val command = DownloadTrainingCommand(
            user, training, TrainingAction(actionId = 116), SubmitActionService(client),
            fake<ITrainingMetaRepository>(), LearningApp.appContext(), fake<ITrainingActionsRepository>(),
            offlineRepository, fake<ITrainingRepository>(), Robolectric.buildActivity(MainActivity::class.java).get(),
            app.appAnalytics.get(), null, app.networkUtilWrapper.get(), DownloadWorkerUtils,
            fake<DialogLauncher> { name, args -> if (name == "showMessage") messages.add(args!![1] as Int); null },
            fake<CsodLogUtils> { name, args -> if (name == "logMessage") logged.add(args!![0] as String); null },
            CoroutineScopeFactory, CheckRemoteFileService(client), null, null
        )

        command.performLaunch()

        val record = stored.getValue(training.key)
        // Pending is stored before the url is asked for; failed replaces it once the stub gives no
        // url.
        assertEquals(listOf(DownloadStatus.DOWNLOAD_PENDING, DownloadStatus.DOWNLOAD_FAILED), statusesPut)
        assertEquals(loId, record.loId)
        assertEquals(user.id, record.userId)
        assertEquals(116, record.downloadAction?.actionId)
        // The reason is stored as the string of the error's numeric value, not the enum name.
        assertEquals(DownloadError.DOWNLOAD_FILE_UNAVAILABLE.value.toString(), record.downloadErrorReason)
        assertEquals(listOf(R.string.transcript_download_error), messages)
        // The failure goes to the support log (DownloadFailureLogger) off the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds; if nothing arrives, single() below fails.
        while (logged.isEmpty() && System.currentTimeMillis() < deadline) Thread.yield()
        assertTrue(logged.toString(), logged.single().contains("course : Workplace Safety Basics , worker state : start download"))
    }

    /** A material whose file type can't be kept offline: the one-button alert says so and no record is stored. */
    @Test
    fun anUnsupportedFileTypeOnlyShowsTheAlert() = runBlocking {
        val loId = "c1a2b3d4-0001"
        val training = Training(
            loId = loId, key = Training.makeKey(user.portalString, user.id, loId), type = TrainingType.Material,
            title = "Workplace Safety Basics", transcriptInfo = TranscriptInfo()
        )
        val command = DownloadTrainingCommand(
            user, training, TrainingAction(actionId = 116, actionUrl = "https://example.com/setup.exe"),
            SubmitActionService(app.networkClient.get()), fake<ITrainingMetaRepository>(), LearningApp.appContext(),
            fake<ITrainingActionsRepository>(),
            fake<ITrainingOfflineInformationRepository> { name, args -> if (name == "put") statusesPut.add((args!![0] as TrainingOfflineInformation).downloadStatus); null },
            fake<ITrainingRepository>(), Robolectric.buildActivity(MainActivity::class.java).get(),
            app.appAnalytics.get(), null, app.networkUtilWrapper.get(), DownloadWorkerUtils,
            fake<DialogLauncher> { name, args -> if (name == "showProgress") alerts.addAll(args!!.drop(1).take(3).map { it as Int }); null },
            fake<CsodLogUtils>(), CoroutineScopeFactory, CheckRemoteFileService(app.networkClient.get()), null, null
        )

        command.performLaunch()
        // Runs work posted to the main looper so the alert call has been made before the
        // assertions.
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(R.string.document_download_not_supported_title, R.string.document_download_not_supported_message, R.string.alert_ok),
            alerts
        )
        // An empty list means put was never called for this file type.
        assertEquals(emptyList<DownloadStatus>(), statusesPut)
    }
}
