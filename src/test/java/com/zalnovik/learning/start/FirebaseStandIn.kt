package com.zalnovik.learning.start

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Plain stand-ins for Firebase's messaging, installation and crash-report services (no Google backend here): they hand
 * out a fixed token and installation id, or fail ([failing]); a crash report's log line goes nowhere. The start (StartRun) and the push registration test name
 * them in their Robolectric config, with their packages instrumented.
 */
object FirebaseStandIn {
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

@Implements(FirebaseMessaging::class)
class MessagingStandIn {
    @Implementation
    fun getToken(): Task<String> =
        if (FirebaseStandIn.failing) Tasks.forException(IllegalStateException("no messaging service"))
        else Tasks.forResult(FirebaseStandIn.TOKEN)

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = FirebaseStandIn.allocate(FirebaseMessaging::class.java, MessagingStandIn())
    }
}

@Implements(FirebaseInstallations::class)
class InstallationsStandIn {
    @Implementation
    fun getId(): Task<String> = Tasks.forResult(FirebaseStandIn.INSTALLATION)

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseInstallations =
            FirebaseStandIn.allocate(FirebaseInstallations::class.java, InstallationsStandIn())
    }
}

@Implements(FirebaseCrashlytics::class)
class CrashlyticsStandIn {
    @Implementation
    fun log(message: String) = Unit

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics = FirebaseStandIn.allocate(FirebaseCrashlytics::class.java, CrashlyticsStandIn())
    }
}
