/*
 * Asks for the username when the portal's SSO needs one, then acts on the portal's second answer.
 * The field starts from the activity view model's username. Editing it resets the authentication
 * state unless a sign-in is under way, and LoginUsernameStateObserver reacts to that state.
 * Continue is handled by UsernameSubmitClickListener. redirectState of LoginUsernameViewModel
 * brings the answer to onRedirect, which navigates to SSO or credentials, or reports failure
 * through the authentication state.
 */
package com.zalnovik.learning.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.sso.PortalRedirect
import unnamed.FragmentLoginUsernameBinding
import unnamed.LoginUsernameFragmentArgs
import unnamed.LoginUsernameStateObserver
import unnamed.LoginActivityViewModel
import unnamed.LoginUsernameViewModel
import unnamed.ShowLoginCredentialsArgs
import unnamed.ShowLoginSSOArgs
import unnamed.UsernameSubmitClickListener
import unnamed.isNetworkAvailable

/**
 * For a portal whose SSO needs the username first: asks the portal again with the username and
 * goes on to its SSO page (or to the credentials page when the portal has none for this user).
 */
class LoginUsernameFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentLoginUsernameBinding? = null

    /**
     * True from a tap on Continue until the portal answered it, so an earlier answer that the view
     * model still holds does not navigate again.
     */
    private var awaitingRedirect = false

    val args: LoginUsernameFragmentArgs by lazy { LoginUsernameFragmentArgs.fromBundle(requireArguments()) }

    val viewModel: LoginUsernameViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginUsernameViewModel::class.java]
    }

    val loginViewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginActivityViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginUsernameBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Continue starts disabled; onRedirect turns it on again when the field is not blank.
        binding.continueButton.isEnabled = false
        binding.usernameEditText.setText(loginViewModel.username)
        binding.usernameEditText.doAfterTextChanged {
            // An edit during an ongoing sign-in keeps the Authenticating state; in any other state
            // it resets to Unauthenticated, so an earlier error no longer stands.
            if (loginViewModel.authenticationState.value != AuthenticationState.Authenticating) {
                loginViewModel.setAuthenticationState(AuthenticationState.Unauthenticated)
            }
        }
        loginViewModel.authenticationState.observe(viewLifecycleOwner, LoginUsernameStateObserver(this))
        binding.continueButton.setOnClickListener { button ->
            awaitingRedirect = requireContext().isNetworkAvailable()
            if (awaitingRedirect) binding.continueButton.isEnabled = false
            UsernameSubmitClickListener(this).onClick(button)
        }
        viewModel.redirectState.observe(viewLifecycleOwner) { redirect -> onRedirect(redirect) }
    }

    /**
     * Shows the message as a long toast.
     */
    fun showMessage(messageId: Int) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()
    }

    private fun onRedirect(redirect: PortalRedirect?) {
        val binding = binding ?: return
        // The binding check comes first, so an answer that arrives without a view leaves
        // awaitingRedirect set for the next view.
        if (!awaitingRedirect || redirect == null) return
        awaitingRedirect = false
        // Continue is enabled only if the field holds non-blank text, so a field of "  " leaves it
        // off.
        binding.continueButton.isEnabled = binding.usernameEditText.editableText.isNotBlank()
        val username = loginViewModel.username
        // SSO and credentials go on with args.portal. A second username-page answer, or a failure,
        // becomes an invalid authentication with the generic message, which the state observer
        // handles.
        when (redirect) {
            is PortalRedirect.ToSSOWebPage -> findNavController().navigate(ShowLoginSSOArgs(args.portal, redirect.url, redirect.isSsoExternal))
            is PortalRedirect.ToCredentialPage -> findNavController().navigate(ShowLoginCredentialsArgs(args.portal, username))
            is PortalRedirect.ToSSOUsernamePage, PortalRedirect.Failed -> loginViewModel.setAuthenticationState(
                AuthenticationState.InvalidAuthentication(getString(R.string.login_something_went_wrong))
            )
            // Matched only so the when covers every case; null was already returned on above.
            null -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
