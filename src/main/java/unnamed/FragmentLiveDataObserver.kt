/*
 * One observer serves two fragments, chosen by kind. Kind 0 treats the value as a list of offline
 * trainings for a downloads fragment. Any other kind treats it as an authentication state for a
 * device-registration login fragment. The casts must match the kind given at construction, or they
 * throw ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zalnovik.learning.login.LoginDeviceRegistrationFragment
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.TrainingIdList
import com.zalnovik.learning.models.TrainingOfflineInformation
import com.zalnovik.learning.transcript.DownloadsListFragment
import android.view.View

class FragmentLiveDataObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as List<TrainingOfflineInformation>?
                val frag = fragment as DownloadsListFragment
                if (data != null) {
                    // The request takes the user's portal corp and ID, the DOWNLOADED type, and
                    // the key of each offline item.
                    val trainingIds = TrainingIdList(
                        authority = frag.viewModel.user.portal.corp,
                        employeeId = frag.viewModel.user.id,
                        recType = RecommendationType.DOWNLOADED,
                        trainingIds = data.map { it.key }
                    )
                    frag.viewModel.loadTrainings(trainingIds, DownloadsTrainingListener(frag))
                } else {
                    // A null list clears the shown trainings instead of loading anything.
                    frag.downloadsTrainingAdapter.submitList(emptyList())
                }
            }

            else -> {
                // A null state returns early and leaves the login views unchanged.
                val state = value as AuthenticationState? ?: return
                val frag = fragment as LoginDeviceRegistrationFragment
                if (state is AuthenticationState.InvalidAuthentication) {
                    frag.binding!!.errorText.visibility = View.VISIBLE
                    frag.binding!!.errorText.text = state.errorMessage
                    // An invalid login keeps the button disabled until a later state enables it,
                    // and the failure is tracked with the same message that is shown.
                    frag.binding!!.loginButton.isEnabled = false
                    frag.viewModel.trackLoginFailure(
                        LoginAnalytics.LoginMethodType.DEVICE_REGISTRATION,
                        state.errorMessage
                    )
                } else if (state is AuthenticationState.Authenticating) {
                    frag.binding!!.errorText.visibility = View.GONE
                    frag.binding!!.loginButton.isEnabled = false
                } else if (state is AuthenticationState.Unauthenticated) {
                    frag.binding!!.errorText.visibility = View.GONE
                    // The button is enabled only when both inputs are non-blank. For example,
                    // username "a" with password " " leaves it disabled.
                    frag.binding!!.loginButton.isEnabled = frag.binding!!
                        .usernameInput.text.isNullOrBlank().not() &&
                            frag.binding!!.passwordInput.text.isNullOrBlank().not()
                }
            }
        }
    }
}
