/*
 * Holds the injected user and flag provider; qrCodeAllowed and iltInstructor are read from the
 * user once, at construction.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import javax.inject.Inject

internal class GoalPermissionsState
    @Inject
    constructor(
        val currentUser: User,
        val remoteConfig: FeatureFlagProvider,
    ) : ViewModel() {
        val qrCodeAllowed = currentUser.permissions.target.general.target.allowQRCode
        val iltInstructor = currentUser.isILTInstructor
    }
