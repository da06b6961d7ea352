/*
 * Wraps a BiometricPrompt for one fragment and user, turning each prompt outcome into a
 * BiometricAuthResult that is passed, with the user, to the callback. The constructor builds the
 * prompt and its title and cancel-button info once. authenticate() then either shows the prompt
 * or, when biometricUiUtil reports biometrics unavailable, reports an error without showing
 * anything.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.biometric.BiometricPrompt
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import java.util.concurrent.Executors

class BiometricAuthenticator(
    val fragment: Fragment,
    val user: User,
    val biometricUiUtil: BiometricAvailability,
    val callback: (BiometricAuthResult, User) -> Unit
) {
    val prompt: BiometricPrompt
    val promptInfo: BiometricPrompt.PromptInfo

    init {
        val authCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // 10 (user canceled) and 13 (negative button) are cancellations, not errors.
                if (errorCode != 10 && errorCode != 13) {
                    callback(BiometricAuthResult.Error(errorCode, errString), user)
                } else {
                    callback(BiometricAuthResult.Cancelled, user)
                }
            }

            override fun onAuthenticationFailed() {
                // BiometricPrompt can call this for each rejected attempt while the prompt stays
                // open, so the callback may get several Lockout results in one session.
                callback(BiometricAuthResult.Lockout, user)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                callback(BiometricAuthResult.Success(result.cryptoObject), user)
            }
        }

        prompt = BiometricPrompt(fragment, promptExecutor, authCallback)

        val title = fragment.getString(R.string.biometric_prompt_title)
        val negativeText = fragment.getString(R.string.cancel)
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeText)
            .build()
    }

    private companion object {
        /**
         * One single-thread executor is shared by every instance. All prompt callbacks therefore
         * run off the main thread, while the unavailable-error path in authenticate() calls back
         * on the caller's thread.
         */
        val promptExecutor = Executors.newSingleThreadExecutor()
    }

    fun authenticate() {
        if (biometricUiUtil.isBiometricAvailable()) {
            prompt.authenticate(promptInfo)
        } else {
            val message = fragment.getString(R.string.biometric_prompt_no_hardware)
            callback(BiometricAuthResult.Error(1, message), user)
        }
    }
}
