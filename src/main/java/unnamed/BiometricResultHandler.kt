package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class BiometricResultHandler(
    @JvmField val fragment: ObservationDetailsFragment,
    @JvmField val eSignText: String,
) : Function2<BiometricAuthResult, User, Unit> {
    override fun invoke(result: BiometricAuthResult, user: User) {
        // Only a successful result signs the observation (with the e-sign text, as the PIN's and the password's
        // authentication do). Other results and the user argument are ignored.
        if (result is BiometricAuthResult.Success) {
            fragment.viewModel.submitObservation(
                eSignature = eSignText,
                isOnline = true,
                shouldSubmitApproval = false,
            )
        }
    }
}
