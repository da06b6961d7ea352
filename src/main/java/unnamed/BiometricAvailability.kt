package unnamed

import androidx.biometric.BiometricManager
import com.zalnovik.learning.LearningApp
import javax.inject.Inject

/**
 * Whether the device can authenticate the user with a strong or weak biometric (fingerprint, face).
 */
class BiometricAvailability @Inject constructor(private val context: LearningApp) {

    fun isBiometricAvailable(): Boolean =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
            BiometricManager.BIOMETRIC_SUCCESS
}
