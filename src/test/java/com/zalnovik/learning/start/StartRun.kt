package com.zalnovik.learning.start

import android.content.pm.PackageManager
import com.zalnovik.learning.shell.ShadowImageAnalysis
import com.zalnovik.learning.shell.ShadowProcessCameraProvider
import com.zalnovik.learning.shell.ShadowProcessCameraProviderCompanion
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start, run by [StartMain]: LearningApp and LoginActivity under Robolectric, then the steps given. The
 * device and outside services get the tests' stand-ins: the camera (CameraStandIn), Firebase messaging,
 * installations and crash reports (FirebaseStandIn), the system's download manager (DeviceDownloads) and the Play
 * Store's in-app update (PlayUpdateStandIn).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [
        ShadowProcessCameraProviderCompanion::class, ShadowProcessCameraProvider::class, ShadowImageAnalysis::class,
        MessagingStandIn::class, InstallationsStandIn::class, CrashlyticsStandIn::class,
        AppUpdateManagerFactoryStandIn::class, RemoteConfigStandIn::class
    ],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.firebase.installations", "com.google.firebase.crashlytics",
        "com.google.android.play.core.appupdate", "com.google.firebase.remoteconfig"]
)
open class StartRun {
    @Test
    fun run() {
        // The device has an enrolled fingerprint (FingerprintStandIn): a `finger` step answers the biometric prompt.
        FingerprintStandIn.enroll()
        // The device has a camera (CameraStandIn); the app asks for the permission to use it as on a device.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        // The device is on a validated Wi-Fi network, so WorkManager's network-constrained work (the syncs) runs.
        DeviceNetwork.up()
        // The Play Store's update stands when the app opens (LoginActivity asks for it at its start): leading update steps.
        val steps = System.getProperty("start.steps", "").split('\n').filter { it.isNotBlank() }
        steps.takeWhile { it.startsWith("update:") }.forEach { PlayUpdateStandIn.offer = it.substringAfter(':') }
        val driver = ScreenDriver(System.getProperty("start.stub", "")).apply { runsServices = true }.start()
        println("== start ==\n" + driver.screen())
        steps.forEachIndexed { i, step ->
            driver.step(step)
            println("== step ${i + 1}: $step ==\n" + (driver.note?.let { "($it)\n" } ?: "") + driver.screen())
        }
        System.getProperty("start.png")?.takeIf { it.isNotEmpty() }?.let {
            driver.png(File(it))
            println("== screen drawn to $it ==")
        }
    }
}

/** The same, with Robolectric's native graphics, which can draw the last screen into a PNG (not on Arm). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunNative : StartRun()
