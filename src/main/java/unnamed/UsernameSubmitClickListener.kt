/*
 * Submits the login username. Offline it shows an offline message instead of sending a request,
 * and in every case it hides the keyboard afterwards.
 */
package unnamed

import android.view.View
import com.zalnovik.learning.R
import com.zalnovik.learning.login.LoginUsernameFragment

class UsernameSubmitClickListener(private val mFragment: LoginUsernameFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Stored before the network check, so the typed name is kept even when offline.
        mFragment.loginViewModel.username = mFragment.binding!!.usernameEditText.editableText.toString()
        if (mFragment.requireContext().isNetworkAvailable()) {
            val portalString = mFragment.args.portal
            val username = mFragment.binding!!.usernameEditText.editableText.toString()
            // Posts the portal from the fragment's arguments, paired with the username, as the
            // login request.
            mFragment.viewModel.loginRequest.value = Pair(portalString, username)
        } else {
            mFragment.showMessage(R.string.you_re_currently_offline)
        }
        mFragment.activity?.hideKeyboard()
    }
}
