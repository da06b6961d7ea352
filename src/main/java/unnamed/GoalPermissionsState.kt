package unnamed

import com.zalnovik.learning.models.User
import javax.inject.Inject

internal class GoalPermissionsState
    @Inject
    constructor(
        val currentUser: User,
        val remoteConfig: FeatureFlagProvider,
    ) : CloseableViewModel() {
        // Both flags are captured once when this state is constructed.
        val qrCodeAllowed = currentUser.permissions.target.general.target.allowQRCode
        val iltInstructor = currentUser.isILTInstructor
    }
