package unnamed

import androidx.lifecycle.ViewModel
import com.zalnovik.learning.models.User
import javax.inject.Inject

/**
 * The rate-the-app dialog's state: the stars chosen (kept across recreation), the flags that stop the
 * dialog once the app is rated or the dialog was turned down, and the close event.
 */
class RateAppDialogViewModel @Inject constructor(
    val user: User,
    @JvmField val preferences: SecureStoragePreferences,
    private val appAnalytics: AppAnalytics
) : ViewModel() {

    /**
     * The stars chosen; none until the user picks at least one.
     */
    var rating: Int = 0

    /**
     * Logs that the dialog closed, with the stars chosen.
     */
    fun sendCloseAnalytics() {
        appAnalytics.logFirebaseEventWithInfo(AppAnalytics.FirebaseEventType.CLOSE_RATE_APP_DIALOG, rating.toString())
    }
}
