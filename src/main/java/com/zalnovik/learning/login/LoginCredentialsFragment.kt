package com.zalnovik.learning.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.models.AuthenticationState
import unnamed.FragmentLoginCredentialsBinding
import unnamed.CredentialsLoginClickListener
import unnamed.LoginCredentialsArgs
import unnamed.LoginCredentialsObserver
import unnamed.PasswordFieldClearObserver
import unnamed.LoginCredentialsViewModel
import unnamed.LoginEnterKeyListener
import unnamed.ChangePortalClickListener
import unnamed.LoginTextWatcher
import unnamed.LoginActivityViewModel
import unnamed.PinUtil

/**
 * Username and password on the portal the previous screen resolved: sign-in goes through the
 * activity's [LoginActivityViewModel]; a refused sign-in shows its message here.
 */
class LoginCredentialsFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentLoginCredentialsBinding? = null

    val navArgs: LoginCredentialsArgs by lazy { LoginCredentialsArgs.fromBundle(requireArguments()) }

    /**
     * The activity's login state: credentials are submitted there.
     */
    val loginViewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginActivityViewModel::class.java]
    }

    val viewModel: LoginCredentialsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginCredentialsViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginCredentialsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val portal = navArgs.portal
        binding.portalText.text = portal
        navArgs.username?.takeIf { it.isNotBlank() }?.let { binding.usernameInput.setText(it) }

        // The credentials login runs against this portal from now on.
        loginViewModel.portalUrl = portal
        loginViewModel.pinUtil.currentPinSession = PinUtil.PinSession(portal, System.currentTimeMillis())

        binding.usernameInput.addTextChangedListener(LoginTextWatcher(this))
        binding.passwordInput.addTextChangedListener(LoginTextWatcher(this))
        binding.passwordInput.setOnKeyListener(LoginEnterKeyListener(this))
        binding.loginButton.setOnClickListener(CredentialsLoginClickListener(this))
        binding.changePortalButton.setOnClickListener(ChangePortalClickListener(this))

        val observer = LoginCredentialsObserver(this)
        loginViewModel.authenticationState.observe(viewLifecycleOwner, observer)
        viewModel.authenticationState.observe(viewLifecycleOwner, observer)
        viewModel.updateAuthenticationState(AuthenticationState.Unauthenticated)

        // Back from the MFA step (ended, refused or registered): the password is typed again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { state ->
            state.getLiveData<Boolean>(FORCE_CLEAR_PASSWORD).observe(viewLifecycleOwner, PasswordFieldClearObserver(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Set by the MFA screen on this screen's back stack entry when it sends the user back here. */
        const val FORCE_CLEAR_PASSWORD = "FORCE_CLEAR_PASSWORD"
    }
}
