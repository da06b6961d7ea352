package com.zalnovik.learning.shell

import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import retrofit2.Response
import retrofit2.http.GET
import unnamed.CoroutineScopeFactory
import unnamed.registerToken

/**
 * R3: the device's push registration at the portal (PushTokenProvider), with plain stand-ins for
 * Firebase's messaging and installation services (no Google backend here): they hand out a fixed
 * token and installation id, or fail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [PushRegistrationTest.MessagingStandIn::class, PushRegistrationTest.InstallationsStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.firebase.installations"]
)
class PushRegistrationTest {

    @Implements(FirebaseMessaging::class)
    class MessagingStandIn {
        @Implementation
        fun getToken(): Task<String> =
            if (failing) Tasks.forException(IllegalStateException("no messaging service")) else Tasks.forResult(TOKEN)

        companion object {
            @JvmStatic
            @Implementation
            fun getInstance(): FirebaseMessaging = allocate(FirebaseMessaging::class.java, MessagingStandIn())
        }
    }

    @Implements(FirebaseInstallations::class)
    class InstallationsStandIn {
        @Implementation
        fun getId(): Task<String> = Tasks.forResult(INSTALLATION)

        companion object {
            @JvmStatic
            @Implementation
            fun getInstance(): FirebaseInstallations = allocate(FirebaseInstallations::class.java, InstallationsStandIn())
        }
    }

    interface RegistrationsReader {
        @GET("/services/api/PushNotification/Registrations")
        suspend fun read(): Response<Map<String, String>>
    }

    private lateinit var standIn: ShellStandIn

    @Before
    fun setUp() {
        failing = false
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

    // R3: the FCM token and the installation id are registered at the portal, next to the user's other devices.
    @Test
    fun tokenIsRegisteredAtThePortal() {
        val provider = standIn.app.pushTokenProvider.get()
        onWorker { provider.registerToken() }
        val devices = registrations()
        assertEquals(TOKEN, devices[INSTALLATION])
        assertEquals(3, devices.size)
    }

    // R3 rules: deregistering removes this device only; without a token nothing is sent.
    @Test
    fun deregisteringRemovesThisDeviceAndNoTokenSendsNothing() {
        val provider = standIn.app.pushTokenProvider.get()
        onWorker { provider.registerToken() }
        assertTrue(onWorker { provider.deregisterToken().await() })
        assertEquals(setOf("fid-tablet-0001", "fid-phone-0002"), registrations().keys)
        // Already gone: the portal refuses a second deregistration.
        assertFalse(onWorker { provider.deregisterToken().await() })

        failing = true
        onWorker { provider.registerToken() }
        assertFalse(INSTALLATION in registrations())
    }

    companion object {
        const val TOKEN = "fcm-token-test-device"
        const val INSTALLATION = "fid-test-device"

        @Volatile
        @JvmStatic
        var failing = false

        /**
         * The service's object without its Firebase set-up (no Google backend here), joined to its stand-in
         * (Robolectric keeps an instrumented object's shadow in __robo_data__), so only the stand-in methods run.
         */
        fun <T> allocate(type: Class<T>, standIn: Any): T {
            val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
            val unsafe = field.get(null)
            val service = type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
            type.getDeclaredField("__robo_data__").apply { isAccessible = true }.set(service, standIn)
            return service
        }
    }
}
