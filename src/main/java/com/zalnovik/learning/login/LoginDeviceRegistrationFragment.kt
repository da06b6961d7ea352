/*
 * Enables the register button only while both the key field and the PIN field hold non-blank text.
 * A tap sets the activity-scoped view model's portal, logs the attempt and puts a
 * DeviceRegistration into its deviceRegistration value. The view model's authenticationState
 * drives the screen: a failure shows the error and re-enables the button, and Authenticating
 * disables it. Help opens the help screen with this screen's type. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.zalnovik.learning.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import com.zalnovik.learning.models.DeviceRegistration
import com.zalnovik.learning.models.Portal
import unnamed.AmplitudeEventTracker
import unnamed.AppAnalytics
import unnamed.FragmentLoginDeviceRegistrationBinding
import unnamed.KeyboardHider
import unnamed.LoginDeviceRegistrationFragmentArgs
import unnamed.LoginActivityViewModel

/**
 * Device-registration sign-in: the registration key and temporary PIN the administrator gave
 * sign the user in through the activity's [LoginActivityViewModel] (its device-registration source).
 */
class LoginDeviceRegistrationFragment : Fragment() {

    /**
     * Filled by LearningApp.component's inject in onAttach. It must be set before loginViewModel
     * is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentLoginDeviceRegistrationBinding? = null

    val args: LoginDeviceRegistrationFragmentArgs by lazy { LoginDeviceRegistrationFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Scoped to the activity, so this returns LoginActivity's existing LoginActivityViewModel if
     * there is one. State set here then reaches the activity's observers.
     */
    val loginViewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginActivityViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginDeviceRegistrationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Both trimmed-empty checks must pass. For example, key "ABC" with PIN "   " leaves the
        // button disabled.
        val updateButton = {
            binding.registerButton.isEnabled = !binding.keyInput.text.isNullOrBlank() && !binding.pinInput.text.isNullOrBlank()
        }
        // Run once up front so the button matches the fields' starting text before any edit.
        updateButton()
        binding.keyInput.doAfterTextChanged { updateButton() }
        binding.pinInput.doAfterTextChanged { updateButton() }
        binding.registerButton.setOnClickListener {
            // Any error from the previous attempt is hidden before a new one starts.
            binding.errorText.isVisible = false
            activity?.let { KeyboardHider.hide(it) }
            // Set before the request so the sign-in runs against this screen's portal.
            loginViewModel.portalUrl = args.portal
            loginViewModel.trackLoginAttempt(AmplitudeEventTracker.LoginMethodType.DEVICE_REGISTRATION)
            // Both inputs are trimmed, so " ABC " is sent as "ABC". The first value is the corp
            // that Portal derives from the portal argument.
            loginViewModel.deviceRegistration.value = DeviceRegistration(
                Portal(args.portal).corp,
                binding.keyInput.text.toString().trim(),
                binding.pinInput.text.toString().trim()
            )
        }
        binding.helpButton.setOnClickListener {
            loginViewModel.trackAnalyticsEvent(AppAnalytics.AmplitudeEventType.TAP_HELP_ICON_DEVICE_REGISTRATION, AmplitudeEventTracker())
            // The help screen is told which help to show through "type".
            findNavController().navigate(R.id.showLoginHelpFragment, bundleOf("type" to TYPE_DEVICE_REGISTRATION))
        }
        loginViewModel.authenticationState.observe(viewLifecycleOwner) { state ->
            val current = this.binding ?: return@observe
            // Any other state leaves the screen as it is.
            when (state) {
                is AuthenticationState.InvalidAuthentication, is AuthenticationState.AuthenticationExpired -> {
                    current.errorText.setText(R.string.login_device_registration_failed)
                    current.errorText.isVisible = true
                    // Re-runs the field check, which undoes the disabling done while
                    // Authenticating, so the user can retry.
                    updateButton()
                    // The state's toString is logged as the error detail.
                    loginViewModel.trackLoginError(AmplitudeEventTracker.LoginMethodType.DEVICE_REGISTRATION, state.toString())
                }
                is AuthenticationState.Authenticating -> current.registerButton.isEnabled = false
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed views are not kept while the fragment lives on.
        binding = null
    }

    companion object {
        /**
         * Passed as "type" to the help screen.
         */
        const val TYPE_DEVICE_REGISTRATION = "TYPE_DEVICE_REGISTRATION"
    }
}
