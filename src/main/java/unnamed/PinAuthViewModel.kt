package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalnovik.learning.models.PinAuthenticationState
import com.zalnovik.learning.models.PinInfo
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.IUserRepository

import java.util.Date
import javax.inject.Inject

class PinAuthViewModel @Inject constructor(
        private val glide: ImageRequestFactory,
        private val appAnalytics: AppAnalytics,
        private val userRepository: IUserRepository,
        private val systemMessageUtilWrapper: DialogLauncher,
        private val pinUtil: PinUtil
) : ViewModel() {
    var pinChecked = false

    var pin = ""

    /**
     * Observers get authentication state changes here; it holds no value until something posts
     * one.
     */
    val pinAuthenticationState = MutableLiveData<PinAuthenticationState>()

    /**
     * True once the first entry of a new PIN was accepted and the user is confirming it.
     */
    var isPinValid = false

    /**
     * Stores [pin] as the user's PIN (the sign-in's PIN session is registered with it next).
     */
    fun savePin(user: User, pin: String) {
        user.pinInfo = PinInfo(pin = pin)
        userRepository.updateUser(user)
        pinAuthenticationState.value = PinAuthenticationState.SetupSuccessful(user)
    }

    /**
     * Checks [pin] against the user's: a wrong PIN counts an attempt (stored); after
     * [PinInfo.MAX_ATTEMPTS] wrong ones the PIN is dropped and the user signs in with the password.
     */
    fun validatePin(user: User, pin: String): PinAuthResult {
        val pinInfo = user.pinInfo
        val result = when {
            pinInfo.hasCancelledPIN -> PinAuthResult.CANCELLED_PIN
            pinInfo.pin.isBlank() -> PinAuthResult.FAILED
            pinInfo.hasTooManyAttempts() -> PinAuthResult.REACHED_MAXIMUM_ATTEMPT
            pinInfo.pin == pin.trim() -> PinAuthResult.AUTHENTICATED
            else -> {
                pinInfo.attemptsCount = pinInfo.attemptsCount + 1
                pinInfo.lastFailedAttemptDateTime = Date()
                if (pinInfo.hasTooManyAttempts()) PinAuthResult.REACHED_MAXIMUM_ATTEMPT else PinAuthResult.FAILED
            }
        }
        when (result) {
            PinAuthResult.AUTHENTICATED -> {
                pinInfo.attemptsCount = 0
                userRepository.updateUser(user)
                pinAuthenticationState.value = PinAuthenticationState.ValidationSuccessful(user)
            }
            PinAuthResult.REACHED_MAXIMUM_ATTEMPT -> userRepository.cancelPinBio(user, true)
            else -> userRepository.updateUser(user)
        }
        return result
    }

    /**
     * The PIN screen was shown, for set-up or for sign-in.
     */
    fun trackPinPrompt(isSetup: Boolean) {
        appAnalytics.logAmplitudeEventWithProperties(AppAnalytics.AmplitudeEventType.VIEW_PIN_LOGIN_PROMPT, AmplitudeEventTracker().apply {
            putBooleanProperty(AmplitudeEventTracker.AmplitudeProperty.PIN_SETUP, isSetup)
        })
    }

    fun cancel(user: User, isSetup: Boolean) {
        pinAuthenticationState.value =
            if (isSetup) PinAuthenticationState.SetupCancelled(user) else PinAuthenticationState.ValidationCancelled(user)
    }

}
