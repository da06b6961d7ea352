package com.zalnovik.learning.commands

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.common.RequestExemptionReasonBody
import com.zalnovik.learning.models.common.WithdrawActionBody
import com.zalnovik.learning.services.SubmitActionService
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The LMS action submit the training commands rest on, through the app's own network client, signed in
 * at the backend stand-in as a seeded user.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitActionServiceTest {

    private lateinit var server: StubServer
    private lateinit var service: SubmitActionService

    private val app: AppComponent
        get() = LearningApp.component!!

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val client = app.networkClient.get()
        client.setBaseUrl(server.baseUrl().toHttpUrl())
        val session = runBlocking {
            app.credentialsAuthenticationService.get()
                .loginWithCredentials(Credentials("acme", "alex", "Alex-pass-1"), "")
                .await()
        }
        client.setAuthentication(session.token!!, session.secret!!, "Alex-pass-1")
        app.user = User(id = 1001, username = "alex", portalString = server.baseUrl() + "acme")
        service = SubmitActionService(client)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun action(id: Int) = TrainingAction(actionId = id)

    // On the transcript (Customer Conversations): the video's launch, then withdraw with a reason: both pass without
    // error ids (what TranscriptVideoLauncher submits and TrainingWithdrawCommand checks before refreshing).
    @Test
    fun launchThenWithdrawPassWithoutErrorIds() = runBlocking {
        val launched = service.submit("c1a2b3d4-0002", action(46)).await().data!!.first()
        assertTrue(launched.errorIds!!.isEmpty())

        val withdrawn = service.submitWithdrawAction(
            "c1a2b3d4-0002", action(3), WithdrawActionBody(reasonId = 1, reason = "Schedule conflict")
        ).await().data!!.first()
        assertTrue(withdrawn.errorIds!!.isEmpty())
    }

    // A withdraw from a training no longer on the transcript (withdrawn already), and an action the training does
    // not offer, come back as error ids (the commands then stop and show the error).
    @Test
    fun refusedActionsCarryErrorIds() = runBlocking {
        service.submitWithdrawAction("c1a2b3d4-0002", action(3), WithdrawActionBody(reasonId = 1, reason = "Schedule conflict")).await()
        val notOnTranscript = service.submitWithdrawAction(
            "c1a2b3d4-0002", action(3), WithdrawActionBody(reasonId = 1, reason = "Schedule conflict")
        ).await().data!!.first()
        assertEquals(listOf(2), notOnTranscript.errorIds)

        val notOffered = service.submitRequestExemption(
            "c1a2b3d4-0001", action(120), RequestExemptionReasonBody(reasonId = 1, reason = "Already certified")
        ).await().data!!.first()
        assertEquals(listOf(1), notOffered.errorIds)
    }

    // An action that opens no url gives null, so the launch commands open nothing.
    @Test
    fun actionWithoutUrlGivesNull() = runBlocking {
        assertNull(service.getURL("c1a2b3d4-0001", action(1)))
    }
}
