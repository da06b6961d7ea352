package com.zalnovik.learning.shell

import android.os.Looper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.zalnovik.learning.start.FirebaseStandIn
import com.zalnovik.learning.start.InstallationsStandIn
import com.zalnovik.learning.start.MessagingStandIn
import retrofit2.Response
import retrofit2.http.GET
import unnamed.CoroutineScopeFactory
import unnamed.registerToken

/**
 * The device's push registration at the portal (PushTokenProvider), with the start's plain stand-ins
 * for Firebase's messaging and installation services ([FirebaseStandIn]).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [MessagingStandIn::class, InstallationsStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.firebase.installations"]
)
class PushRegistrationTest {

    interface RegistrationsReader {
        @GET("/services/api/PushNotification/Registrations")
        suspend fun read(): Response<Map<String, String>>
    }

    private lateinit var standIn: ShellStandIn

    @Before
    fun setUp() {
        FirebaseStandIn.failing = false
        standIn = ShellStandIn()
        standIn.signIn()
    }

    @After
    fun tearDown() {
        standIn.stop()
    }

    private fun registrations(): Map<String, String> = runBlocking {
        standIn.app.networkClient.get().createService(RegistrationsReader::class.java).read().body()!!
    }

    /** Runs [work] off the main thread while the main looper delivers the Firebase callbacks. */
    private fun <T> onWorker(work: suspend () -> T): T {
        val result: Deferred<T> = CoroutineScopeFactory.createDefaultScope().async { work() }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return runBlocking { result.await() }
    }

    // The FCM token and the installation id are registered at the portal, next to the user's other devices.
    @Test
    fun tokenIsRegisteredAtThePortal() {
        val provider = standIn.app.pushTokenProvider.get()
        onWorker { provider.registerToken() }
        val devices = registrations()
        assertEquals(FirebaseStandIn.TOKEN, devices[FirebaseStandIn.INSTALLATION])
        assertEquals(3, devices.size)
    }

    // Rules: deregistering removes this device only; without a token nothing is sent.
    @Test
    fun deregisteringRemovesThisDeviceAndNoTokenSendsNothing() {
        val provider = standIn.app.pushTokenProvider.get()
        onWorker { provider.registerToken() }
        assertTrue(onWorker { provider.deregisterToken().await() })
        assertEquals(setOf("fid-tablet-0001", "fid-phone-0002"), registrations().keys)
        // Already gone: the portal refuses a second deregistration.
        assertFalse(onWorker { provider.deregisterToken().await() })

        FirebaseStandIn.failing = true
        onWorker { provider.registerToken() }
        assertFalse(FirebaseStandIn.INSTALLATION in registrations())
    }
}
