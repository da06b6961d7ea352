package com.zalnovik.learning.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The program's start, run by [StartMain]: LearningApp and LoginActivity under Robolectric, then the steps given. */
@RunWith(RobolectricTestRunner::class)
open class StartRun {
    @Test
    fun run() {
        // The device has an enrolled fingerprint (FingerprintStandIn): a `finger` step answers the biometric prompt.
        FingerprintStandIn.enroll()
        val driver = ScreenDriver(System.getProperty("start.stub", "")).start()
        println("== start ==\n" + driver.screen())
        System.getProperty("start.steps", "").split('\n').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            driver.step(step)
            println("== step ${i + 1}: $step ==\n" + driver.screen())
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
