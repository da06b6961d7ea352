package unnamed

import com.zalnovik.learning.models.User
import com.zalnovik.learning.observationChecklist.ObservationDetailsFragment

class BiometricResultHandler(
    @JvmField val fragment: ObservationDetailsFragment,
    @JvmField val itemId: String,
) : Function2<AuthResult2, User, Unit> {
    override fun invoke(result: AuthResult2, user: User) {
        // Only a successful result launches the observation. Other results and the user argument
        // are ignored.
        if (result is AuthResult2.AuthSuccess) {
            fragment.getViewModel().launchObservation(
                itemId = itemId,
                userHasChanged = true,
                isReRouting = false,
            )
        }
    }
}
