/*
 * Signs alex in against a stub server before each test, then reads both checklist tabs through the
 * app's shared network client. setUp points that client at the server, awaits the credentials
 * login and hands the session's token and secret to the client, so services built on it in the
 * test send signed requests. The server stops after each test.
 */
package com.zalnovik.learning.observation

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.services.MyChecklistService
import com.zalnovik.learning.services.ObservationChecklistService
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The calls of the checklist home's two tabs, through the program's signed portal client after alex's sign-in:
 * my checklist (MyChecklistService) and the people alex observes (ObservationChecklistService).
 */
@RunWith(RobolectricTestRunner::class)
class ObservationChecklistServicesTest {

    private lateinit var server: StubServer

    /**
     * Fails with a null-pointer error if the application has not built its component yet.
     */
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
        // Both values must be in the session; a login without them fails here rather than in the
        // test.
        client.setAuthentication(session.token!!, session.secret!!, "Alex-pass-1")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun readsMyChecklistAndMyObservees() = runBlocking {
        val open = MyChecklistService(app.networkClient.get())
            .getMyChecklistList(1001, "duedate", "DESC", showCompleted = false, page = 1, pageSize = 20)
        // Only the first group is checked, and with showCompleted false it must hold exactly this
        // open checklist.
        assertEquals(listOf("Forklift safety walk-through"), open.data[0].items.map { it.myChecklist.title })
        assertEquals(listOf("ViewObservation", "AddNote"), open.data[0].items[0].actions)

        val observees = ObservationChecklistService(app.networkClient.get()).getObservationChecklist(pageSize = 20, page = 1)
        // single() fails unless the page holds exactly one observee.
        val morgan = observees.data[0].items.single().observeePerson
        assertEquals("Morgan Lee", morgan.name)
        assertEquals(listOf(601, 602, 603), morgan.observationWrapperList.map { it.observation.id })
    }
}
