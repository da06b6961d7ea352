/*
 * Reacts to PIN authentication states on the login activity. A successful PIN setup marks the view
 * model as authenticating and hands the user to handleUser. A successful validation starts
 * autoLogin in a coroutine on the view model's scope. A null state or a cancelled validation does
 * nothing.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.login.LoginActivity
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.LoginType
import com.zalnovik.learning.models.PinAuthenticationState
import kotlinx.coroutines.launch

internal class PinAuthenticationObserver(private val activity: LoginActivity) : Observer<PinAuthenticationState?> {
    override fun onChanged(value: PinAuthenticationState?) {
        value?.let {
            when (value) {
                is PinAuthenticationState.SetupSuccessful -> {
                    activity.viewModel.setAuthenticationState(AuthenticationState.Authenticating)
                    activity.handleUser(value.user)
                }
                is PinAuthenticationState.ValidationSuccessful -> {
                    val user = value.user
                    activity.viewModel.viewModelScope.launch {
                        activity.autoLogin(user)
                    }
                }
                is PinAuthenticationState.SetupCancelled -> {
                    // A cancelled setup for a user with the device registration login type deletes
                    // that user and hides the cancel dialog. Any other user continues to log in as
                    // after a successful setup.
                    if (value.user.loginType == LoginType.DEVICE_REGISTRATION.value) {
                        activity.viewModel.deleteUser(value.user)
                        activity.cancelDialog.hide()
                    } else {
                        activity.viewModel.setAuthenticationState(AuthenticationState.Authenticating)
                        activity.handleUser(value.user)
                    }
                }
                is PinAuthenticationState.ValidationCancelled -> {
                }
            }
        }
    }
}
