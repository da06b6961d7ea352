package com.zalnovik.learning.start

import android.hardware.biometrics.BiometricManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * A plain stand-in for the device's fingerprint sensor under Robolectric (there is none there), on
 * Robolectric's shadows of the framework's BiometricManager and BiometricPrompt that androidx.biometric
 * goes through: [enroll] gives the device an enrolled fingerprint (biometrics can authenticate), [touch]
 * answers the biometric prompt on screen as a finger on the sensor would: the enrolled one, or one the
 * sensor does not know.
 */
object FingerprintStandIn {

    fun enroll() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(true)
    }

    fun touch(enrolledFinger: Boolean = true) {
        if (enrolledFinger) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else ShadowBiometricPrompt.failCurrentSessionOnce()
    }
}
