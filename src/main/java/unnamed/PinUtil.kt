package unnamed

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The login session the credentials screen starts against: the portal the user entered and when the
 * attempt started. Without one a credentials login cannot start.
 */
@Singleton
class PinUtil @Inject constructor() {

    data class PinSession(val portal: String, val timestamp: Long)

    var currentPinSession: PinSession? = null
}
