package com.zalnovik.learning.start

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A plain stand-in for the Play Store's in-app update service (no Play Store here), on the app-update library's own
 * FakeAppUpdateManager: AppUpdateManagerFactory.create hands out a fake that by default offers no update. [offer]
 * (the start's `update:` step) makes it offer one, "available", or one already "downloaded" (a flexible update
 * accepted before: the fake's flow played through to its end). An offer also turns the app's in-app update on in
 * Remote Config (`is_in_app_update_feature`; there is no Remote Config backend here). Named with its packages
 * instrumented in the Robolectric config of the start (StartRun) and of LoginFlowTest.
 */
object PlayUpdateStandIn {
    @Volatile
    @JvmStatic
    var offer: String? = null

    fun manager(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply {
        if (offer == null) return@apply
        setUpdateAvailable(2)
        if (offer == "downloaded") {
            startUpdateFlowForResult(appUpdateInfo.result, AppUpdateType.FLEXIBLE, IntentSenderForResultStarter { _, _, _, _, _, _, _ -> }, 0)
            userAcceptsUpdate()
            downloadStarts()
            downloadCompletes()
        }
    }
}

@Implements(AppUpdateManagerFactory::class)
class AppUpdateManagerFactoryStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = PlayUpdateStandIn.manager(context)
    }
}

@Implements(FirebaseRemoteConfig::class)
class RemoteConfigStandIn {
    @RealObject
    private lateinit var real: FirebaseRemoteConfig

    @Implementation
    fun getBoolean(key: String): Boolean = (key == "is_in_app_update_feature" && PlayUpdateStandIn.offer != null) ||
        reflector(Defaults::class.java, real).getBoolean(key)

    @ForType(FirebaseRemoteConfig::class)
    interface Defaults {
        @Direct
        fun getBoolean(key: String): Boolean
    }
}
