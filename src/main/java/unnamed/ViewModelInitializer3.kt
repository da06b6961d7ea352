/*
 * Initializer that returns a view model for one of three fragments, chosen by kind. Kind 0 gives
 * the SearchViewModel of an LXPGlobalSearchFragment, kind 1 the MfaViewModel of a
 * LoginMFAFragment, and any other value the SearchState of a SearchEmployeeFragment. Each one goes
 * through a ViewModelProvider with the fragment as owner, so repeated calls get back the instance
 * the provider stored for that fragment. The owner must be of the type that matches kind, or the
 * cast throws.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import com.zalnovik.learning.checkIns.searchEmployee.SearchEmployeeFragment
import com.zalnovik.learning.login.mfa.LoginMFAFragment
import com.zalnovik.learning.lxp.lxpSearch.LXPGlobalSearchFragment
import com.zalnovik.learning.models.AuthenticationState

class ViewModelInitializer3(val owner: Fragment, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as LXPGlobalSearchFragment
                return ViewModelProvider(fragment, fragment.viewModelFactory).get(
                    SearchViewModel::class.java
                )
            }
            1 -> {
                (owner as LoginMFAFragment).run {
                    val mfaViewModel =
                        ViewModelProvider(
                            this, loginViewModelFactory
                        ).get(
                            MfaViewModel::class.java
                        )
                    // The login view model's current authentication state decides whether the MFA
                    // model can be filled in.
                    val authNavigator = authNavigatorLazy.value as LoginViewModel
                    val mfaState = authNavigator.authenticationState.value
                    // Only an UnauthenticatedMFA state whose user has mfaData fills the model and
                    // returns early; any other state, or missing data, falls through to the error
                    // path below.
                    if (mfaState is AuthenticationState.UnauthenticatedMFA) {
                        val unAuthenticatedMfa = mfaState
                        val mfaUser = unAuthenticatedMfa.user
                        // currentUser is set before mfaData is checked, so it stays set even when
                        // the error path runs.
                        mfaViewModel.currentUser = mfaUser
                        val mfaData = unAuthenticatedMfa.user.mfaData
                        if (mfaData != null) {
                            mfaViewModel.mfaState.value = mfaData
                            Logger.v("MFA----------- - MFA data is present on MFA screen initialise complete")
                            return mfaViewModel
                        }
                    }
                    // On the error path the user sees a generic error toast and s is called on the
                    // navigation controller, yet the unfilled mfaViewModel is still returned.
                    Logger.v("MFA----------- - MFA data is not present on MFA screen initialise not done!!!")
                    showToastRes(R.string.login_something_went_wrong)
                    this.findNavController().s()
                    return mfaViewModel
                }
            }
            else -> {
                val fragment = owner as SearchEmployeeFragment
                return ViewModelProvider(fragment, fragment.viewModelFactory).get(
                    SearchState::class.java
                )
            }
        }

    }
}
