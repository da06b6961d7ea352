package unnamed

import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import java.util.concurrent.Executors

/**
 * Builds the prompt against the fragment's child fragment manager and reports every outcome to
 * callback along with user.
 */
class BiometricAuthenticator(
    val fragment: Fragment,
    val user: User,
    val biometricUiUtil: BiometricUiUtil,
    val callback: (BiometricResult, User) -> Unit
) {
    val prompt: AuthPrompt
    val promptInfo: AuthPrompt.Info

    init {
        val authCallback = object : AuthPrompt.Callback() {
            override fun onError(errorCode: Int, errString: CharSequence) {
                // These two error codes are reported as a cancellation
                if (errorCode != 10 && errorCode != 13) {
                    callback(BiometricResult.AuthError(errorCode, errString), user)
                } else {
                    callback(BiometricResult.Cancelled, user)
                }
            }

            // A single rejected attempt is reported as Lockout, not as an error.
            override fun onFailed() {
                callback(BiometricResult.Lockout, user)
            }

            override fun onSucceeded(result: AuthPrompt.Result) {
                callback(BiometricResult.AuthSuccess(result.cryptoObject), user)
            }
        }

        val executor = Executors.newSingleThreadExecutor()
        val promptHost = AuthPrompt()
        if (executor == null) {
            throw IllegalArgumentException("Executor must not be null.")
        }
        val activity = fragment.activity
        val childFragmentManager = fragment.childFragmentManager
        // The view model is scoped to the host activity. Without an activity, the executor and
        // callback are never attached to one.
        val viewModel: AuthViewModel? = if (activity != null) {
            ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )[AuthViewModel::class.java]
        } else {
            null
        }
        if (viewModel != null) {
            fragment.lifecycle.addObserver(AuthPrompt.LifecycleWatcher(viewModel))
        }
        promptHost.fragmentManager = childFragmentManager
        if (viewModel != null) {
            viewModel.executor = executor
            viewModel.authCallback = authCallback
        }
        prompt = promptHost

        // These checks run in the constructor, so a missing title or negative text fails at
        // construction rather than in authenticate().
        val title = fragment.getString(R.string.biometric_prompt_title)
        val negativeText = fragment.getString(R.string.cancel)
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (!Authenticators.isSupportedCombination(0)) {
            val message = "Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT + ": " + 0.toString()
            throw IllegalArgumentException(message)
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(negativeText)
        promptInfo = AuthPrompt.Info(title, negativeText)
    }

    fun authenticate() {
        if (biometricUiUtil.isBiometricAvailable()) {
            val prompt = this.prompt
            val info: AuthPrompt.Info? = this.promptInfo
            if (info == null) {
                throw IllegalArgumentException("PromptInfo cannot be null.")
            }
            val fragmentManager = prompt.fragmentManager
            // With no fragment manager, or with its state already saved, nothing is shown and
            // callback is not called.
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                // An existing fragment under this tag is reused, so repeated calls don't add a
                // second one.
                var authFragment = fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as AuthFragment?
                if (authFragment == null) {
                    authFragment = AuthFragment()
                    fragmentManager.beginTransaction()
                        .add(authFragment, "androidx.biometric.BiometricFragment")
                        .commitAllowingStateLoss()
                    // The add runs immediately, so the fragment is attached and its activity can
                    // be read below.
                    fragmentManager.executePendingTransactions()
                }
                val activity = authFragment.activity
                if (activity != null) {
                    val viewModel = authFragment.viewModel
                    viewModel.promptInfo = info
                    val sdkInt = Build.VERSION.SDK_INT
                    viewModel.cryptoObject = null
                    // The negative text is overridden only when the fragment manages the
                    // credential button. Otherwise any earlier override is cleared.
                    if (authFragment.managesCredentialButton()) {
                        authFragment.viewModel.negativeTextOverride =
                            authFragment.getString(androidx.biometric.R.string.confirm_device_credential_password)
                    } else {
                        authFragment.viewModel.negativeTextOverride = null
                    }
                    if (authFragment.managesCredentialButton()) {
                        val contextProvider = AuthManager.ContextProvider(activity)
                        val manager = AuthManager(contextProvider)
                        var status: Int
                        // Below API 30 availability is worked out per version. From 30 on, the
                        // platform check decides. A status of 0 means the prompt can proceed.
                        if (sdkInt < 30) {
                            if (!Authenticators.isSupportedCombination(255)) {
                                status = -2
                            } else {
                                val context = contextProvider.context
                                val keyguardManager = KeyguardHelper.keyguardManager(context)
                                // The status stays 12 when there is no keyguard manager, and on
                                // API 28 without a context, package manager or fingerprint
                                // feature.
                                status = 12
                                if (keyguardManager != null) {
                                    if (Authenticators.allowsDeviceCredential(255)) {
                                        val keyguard = KeyguardHelper.keyguardManager(context)
                                        status = if (keyguard == null || !KeyguardHelper.isDeviceSecure(keyguard)) 11 else 0
                                    } else if (sdkInt == 29) {
                                        val biometricManager = manager.biometricManager
                                        status = if (biometricManager == null) {
                                            1
                                        } else {
                                            AuthManager.Api29.canAuthenticate(biometricManager)
                                        }
                                    } else if (sdkInt != 28) {
                                        // Below API 28 the legacy check alone decides.
                                        status = manager.canAuthenticateLegacy()
                                    } else if (context != null && context.packageManager != null
                                        && PackageHelper.hasFingerprintFeature(context.packageManager)
                                    ) {
                                        val keyguard = KeyguardHelper.keyguardManager(context)
                                        // Without a secure keyguard the legacy result stands. With
                                        // one, any legacy failure becomes -1.
                                        status = if (keyguard == null || !KeyguardHelper.isDeviceSecure(keyguard)) {
                                            manager.canAuthenticateLegacy()
                                        } else if (manager.canAuthenticateLegacy() != 0) {
                                            -1
                                        } else {
                                            0
                                        }
                                    }
                                }
                            }
                        } else {
                            val biometricManager = manager.biometricManager
                            status = if (biometricManager != null) {
                                AuthManager.Api30.canAuthenticate(biometricManager, 255)
                            } else {
                                1
                            }
                        }
                        // Any non-zero status switches to device credential confirmation instead
                        // of the biometric prompt.
                        if (status != 0) {
                            authFragment.viewModel.awaitingResult = true
                            authFragment.launchCredentialConfirmation()
                            return
                        }
                    }
                    if (authFragment.viewModel.delayingPrompt) {
                        // While delaying, the prompt is shown 600 ms later through the fragment's
                        // handler.
                        authFragment.handler.postDelayed(AuthFragment.ShowPromptTask(authFragment), 600L)
                    } else {
                        authFragment.showPrompt()
                    }
                }
            }
        } else {
            // Missing biometrics is reported as AuthError code 1 and no prompt is shown.
            val message = fragment.getString(R.string.biometric_prompt_no_hardware)
            callback(BiometricResult.AuthError(1, message), user)
        }
    }
}
