/*
 * Reacts to observed values according to kind. Kind 0 hands a non-null User to the LoginActivity
 * owner. Any other kind treats the value as a list and sets a success or failure attendance state
 * on the ScanQRCodeFragment's view model.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.MarkAttendanceState
import com.zalnovik.learning.models.User
import com.zalnovik.learning.qrCode.ScanQRCodeFragment

/**
 * Observer whose reaction is chosen by [kind]: a user for the login screen,
 * or the attendance result for the QR code scanner.
 */
class ObserverCallback(val owner: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            KIND_LOGIN_LOGIN -> {
                // A null user is ignored, so the login screen is only notified once a user exists.
                val user = value as User?
                if (user != null) (owner as LoginActivity).onUserLoaded(user)
            }

            else -> {
                val list = value as List<*>?
                val fragment = owner as ScanQRCodeFragment
                // A null or empty list leads to Failure with the localized message. Any other list
                // leads to Success, keeping only QRCode elements. For example, a list with no
                // QRCode entries still succeeds, with an empty code list.
                if (!list.isNullOrEmpty()) {
                    fragment.viewModel.setAttendanceState(
                        MarkAttendanceState.Success(
                            fragment.viewModel.currentUser,
                            list.filterIsInstance<QRCode>()
                        )
                    )
                } else {
                    fragment.viewModel.setAttendanceState(
                        MarkAttendanceState.Failure(
                            fragment.viewModel.currentUser,
                            fragment.getString(R.string.qr_settings_failure)
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val KIND_LOGIN_LOGIN: Int = 0
    }
}
