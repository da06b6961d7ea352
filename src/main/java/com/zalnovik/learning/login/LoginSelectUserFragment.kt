/*
 * Lists the accounts stored on the device in a spinner and signs the selected one in again.
 * showUsers loads users from loginUtil.userBox, opens the portal screen when none are stored, and
 * preselects the user that userUtil.selectUser returns. login tries biometrics, then a saved PIN,
 * then device registration, and otherwise writes the user to PortalLoginViewModel.userLive and
 * waits for mappedUser. awaitingRedirect ties that answer to the tap, so a value the
 * activity-scoped view model still holds does not navigate.
 */
package com.zalnovik.learning.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.LoginType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.sso.PortalRedirect
import kotlinx.coroutines.launch
import unnamed.BiometricAuthResult
import unnamed.BiometricAuthenticator
import unnamed.FragmentLoginSelectUserBinding
import unnamed.LoginActivityViewModel
import unnamed.PortalLoginViewModel
import unnamed.ShowLoginCredentialsArgs
import unnamed.ShowLoginDeviceRegistrationDirections
import unnamed.ShowLoginPinFragmentArgs
import unnamed.ShowLoginSSOArgs
import unnamed.biometricLoginCoroutine

/**
 * The users who signed in on this device before (the most recent selected): a user signs in again
 * with biometrics or the PIN when set up, otherwise the way the portal asks (SSO or credentials).
 * A user can be forgotten, and another account can sign in.
 */
class LoginSelectUserFragment : Fragment() {

    /**
     * Injected in onAttach; both view models below read it on first use.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentLoginSelectUserBinding? = null

    /**
     * Both view models are scoped to the activity, so they share state with the other screens in
     * it.
     */
    val viewModel: PortalLoginViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PortalLoginViewModel::class.java]
    }

    val loginViewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginActivityViewModel::class.java]
    }

    /**
     * True from a tap on sign-in until the portal answered it.
     */
    private var awaitingRedirect = false

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginSelectUserBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before binding is unwrapped; showUsers returns at once without a binding and
        // navigates away when no users are stored.
        showUsers()
        val binding = binding!!
        binding.loginButton.setOnClickListener { selectedUser()?.let { login(it) } }
        binding.otherAccountButton.setOnClickListener { findNavController().navigate(R.id.loginPortalFragment) }
        binding.forgetButton.setOnClickListener {
            // With nothing selected, nothing happens. The PIN session is cleared before the user
            // is deleted; showUsers then redraws the list or, if it is now empty, opens the portal
            // screen.
            selectedUser()?.let { user ->
                loginViewModel.loginBackupSessionUtil.clearPinSession(user)
                viewModel.userRepository.deleteUser(user)
                showUsers()
            }
        }
        // mappedUser may already hold a value when observed; onRedirect ignores it unless a tap is
        // waiting.
        viewModel.mappedUser.observe(viewLifecycleOwner) { redirect -> onRedirect(redirect) }
    }

    private fun showUsers() {
        val binding = binding ?: return
        // Read again on each call, so a deleted user drops out of the list.
        val users = loginViewModel.loginUtil.userBox.all
        if (users.isEmpty()) {
            findNavController().navigate(R.id.loginPortalFragment)
            return
        }
        // Each row is labelled as username then portal in parentheses: a user u1 on portal
        // p.example shows "u1 (p.example)", and a null item shows empty text.
        binding.userSpinner.adapter = object : ArrayAdapter<User>(requireContext(), android.R.layout.simple_spinner_item, users) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                label(super.getView(position, convertView, parent), getItem(position))

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                label(super.getDropDownView(position, convertView, parent), getItem(position))

            private fun label(view: View, user: User?): View {
                (view as TextView).text = user?.let { "${it.username} (${it.portalString})" }.orEmpty()
                return view
            }
        }.apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
        // The user that selectUser returns, if any, is selected by its index in the list; when it
        // returns null, the spinner keeps its default row.
        viewModel.userUtil.selectUser(users)?.let { binding.userSpinner.setSelection(users.indexOf(it)) }
    }

    /**
     * Null when there is no view or nothing is selected.
     */
    private fun selectedUser(): User? = binding?.userSpinner?.selectedItem as User?

    private fun login(user: User) {
        // The account's portal and username are stored on the activity view model before any
        // branch, so the next screen can read them there.
        loginViewModel.portalUrl = user.portalString
        loginViewModel.username = user.username
        when {
            // Branches are tried in order. Biometrics come first, only when the user wants them
            // and the device has them; the callback is moved to the UI thread. Next comes a PIN
            // that is set and not cancelled, then device-registration users; otherwise the portal
            // is asked.
            user.shouldShowBiometric() && viewModel.biometricUiUtil.isBiometricAvailable() ->
                BiometricAuthenticator(this, user, viewModel.biometricUiUtil) { result, biometricUser ->
                    activity?.runOnUiThread { onBiometricResult(result, biometricUser) }
                }.authenticate()
            user.pinInfo.pin.isNotBlank() && !user.pinInfo.hasCancelledPIN ->
                findNavController().navigate(ShowLoginPinFragmentArgs(user, false))
            user.loginType == LoginType.DEVICE_REGISTRATION.value ->
                findNavController().navigate(ShowLoginDeviceRegistrationDirections(user.portalString))
            else -> {
                // Set before userLive is written, so an answer that arrives at once is still
                // accepted.
                awaitingRedirect = true
                viewModel.userLive.value = user
            }
        }
    }

    /**
     * A passed biometric check signs [user] in with the saved session; otherwise the PIN (when set
     * up) or the password is asked for.
     */
    fun onBiometricResult(result: BiometricAuthResult, user: User) {
        // The callback can arrive after the view is gone; without a view there is no
        // viewLifecycleOwner to launch in or navigate from.
        if (view == null) return
        // Success, lockout, and every other result: the last falls back to the PIN when one is set
        // and not cancelled, otherwise to credentials with the username filled in.
        when (result) {
            is BiometricAuthResult.Success ->
                viewLifecycleOwner.lifecycleScope.launch { biometricLoginCoroutine(this@LoginSelectUserFragment, user) }
            // Lockout leaves the user on this screen with no fallback.
            BiometricAuthResult.Lockout -> Unit
            else -> if (user.pinInfo.pin.isNotBlank() && !user.pinInfo.hasCancelledPIN) {
                findNavController().navigate(ShowLoginPinFragmentArgs(user, false))
            } else {
                findNavController().navigate(ShowLoginCredentialsArgs(user.portalString, user.username))
            }
        }
    }

    private fun onRedirect(redirect: PortalRedirect?) {
        // Null values, and answers that no tap is waiting for, are dropped.
        if (!awaitingRedirect || redirect == null) return
        awaitingRedirect = false
        // The answer belongs to the user just written to userLive; if that value is gone, nothing
        // happens.
        val user = viewModel.userLive.value ?: return
        // A username-page answer also opens the credentials screen here, with the stored username.
        when (redirect) {
            is PortalRedirect.ToSSOWebPage ->
                findNavController().navigate(ShowLoginSSOArgs(user.portalString, redirect.url, redirect.isSsoExternal))
            is PortalRedirect.ToCredentialPage, is PortalRedirect.ToSSOUsernamePage ->
                findNavController().navigate(ShowLoginCredentialsArgs(user.portalString, user.username))
            // The waiting flag is already cleared, so retrying needs another tap.
            PortalRedirect.Failed -> binding?.errorText?.apply {
                setText(R.string.login_something_went_wrong)
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
