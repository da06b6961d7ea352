/*
 * Collects a PIN in one input field and handles it in one of two modes chosen by isSetup. In
 * set-up mode the first entry is held in the view model's pin, and the second entry must match it
 * before savePin runs. In sign-in mode the result of validatePin decides whether an error is shown
 * or the screen moves to the password screen. Cancel and Back both go through handleCallback. The
 * view model is scoped to the activity, so onViewCreated resets its pin fields every time the view
 * is built.
 */
package com.zalnovik.learning.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import unnamed.FragmentPinBinding
import unnamed.PinAuthResult
import unnamed.PinAuthViewModel
import unnamed.PinFragmentArgs
import unnamed.PinResetAction
import unnamed.ShowLoginCredentialsArgs
import kotlinx.coroutines.launch

/**
 * The user's PIN: set up (typed twice) for a user who has none, otherwise typed to sign in. The
 * outcome goes to [PinAuthViewModel.pinAuthenticationState], which LoginActivity follows; from
 * the settings screen a new PIN just returns there.
 */
class PinFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; onSubmit returns early when it is
     * null.
     */
    var binding: FragmentPinBinding? = null

    val args: PinFragmentArgs by lazy { PinFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Activity-scoped, so pin and isPinValid outlive this view; viewModelFactory must already be
     * injected in onAttach before this is first read.
     */
    val pinViewModel: PinAuthViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PinAuthViewModel::class.java]
    }

    val user: User
        get() = args.user

    /**
     * Set-up when the user has no PIN yet.
     */
    val isSetup: Boolean by lazy { user.pinInfo.pin.isBlank() || user.pinInfo.hasCancelledPIN }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPinBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Clears any half-finished set-up left by an earlier view, so the first submit always
        // counts as a first entry.
        pinViewModel.isPinValid = false
        pinViewModel.pin = ""
        pinViewModel.trackPinPrompt(isSetup)
        binding.pinTitle.setText(if (isSetup) R.string.pin_setup_title else R.string.pin_enter_title)
        binding.submitButton.isEnabled = false
        binding.pinInput.doAfterTextChanged {
            // Enables Submit only at exactly PIN_LENGTH characters: 4 enables it, while 3 or 5
            // leave it disabled. Any edit also hides a shown error.
            binding.submitButton.isEnabled = it?.length == PIN_LENGTH
            binding.errorText.isVisible = false
        }
        binding.submitButton.setOnClickListener { onSubmit() }
        binding.cancelButton.setOnClickListener { handleCallback() }
        // Back takes the same path as the Cancel button; the callback is tied to the view's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleCallback() }
    }

    private fun onSubmit() {
        val binding = binding ?: return
        val editable = binding.pinInput.text ?: return
        val pin = editable.toString()
        if (isSetup) {
            // An empty pin with isPinValid false marks the first entry; after this branch, pin
            // holds that entry, so the next submit is compared against it.
            if (!pinViewModel.isPinValid && pinViewModel.pin.isEmpty()) {
                // First entry: ask for it again.
                pinViewModel.pin = pin
                PinResetAction(this, editable).invoke()
                pinViewModel.isPinValid = true
            } else if (pin == pinViewModel.pin) {
                pinViewModel.savePin(user, pin)
                if (args.isSettingsScreen) {
                    // The PIN sign-in signs in with the backup session: from the settings it is registered
                    // here (the login registers its own in LoginActivity.handleUser), unless the user holds one.
                    val sessions = LearningApp.component?.authSessionManager?.get()
                    // Launched in the activity's scope so the registration can still finish after
                    // popBackStack removes this fragment.
                    if (sessions != null) requireActivity().lifecycleScope.launch {
                        if (sessions.getPinSession(user) == null) sessions.registerPinSession(user)
                    }
                    findNavController().popBackStack()
                }
            } else {
                // On a mismatch both fields return to the first-entry state, so the user types the
                // new PIN twice again.
                pinViewModel.pin = ""
                pinViewModel.isPinValid = false
                editable.clear()
                binding.pinTitle.setText(R.string.pin_setup_title)
                binding.errorText.setText(R.string.pin_mismatch)
                binding.errorText.isVisible = true
            }
        } else {
            when (pinViewModel.validatePin(user, pin)) {
                PinAuthResult.AUTHENTICATED -> Unit
                PinAuthResult.FAILED -> {
                    editable.clear()
                    // Remaining attempts are PIN_ATTEMPTS minus the stored count; for example, an
                    // attemptsCount of 2 shows 5 − 2 = 3.
                    binding.errorText.text = getString(
                        R.string.pin_left_attempts,
                        (PIN_ATTEMPTS - user.pinInfo.attemptsCount).toString()
                    )
                    binding.errorText.isVisible = true
                }
                // Both results show the error and then switch to the password screen.
                PinAuthResult.REACHED_MAXIMUM_ATTEMPT, PinAuthResult.CANCELLED_PIN -> {
                    binding.errorText.setText(R.string.pin_too_many_attempts)
                    binding.errorText.isVisible = true
                    toCredentials()
                }
            }
        }
    }

    /**
     * Back or "use password": set-up is cancelled (the sign-in goes on without a PIN), sign-in
     * with the PIN gives way to the password.
     */
    fun handleCallback() {
        // The view model is told whether this was set-up before any navigation happens.
        pinViewModel.cancel(user, isSetup)
        if (isSetup) {
            // A set-up opened from the settings returns there; a set-up during sign-in does not
            // navigate from here.
            if (args.isSettingsScreen) findNavController().popBackStack()
        } else {
            toCredentials()
        }
    }

    private fun toCredentials() {
        // Passes the user's portal and username to the credentials screen.
        findNavController().navigate(ShowLoginCredentialsArgs(user.portalString, user.username))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it is not kept after the view is destroyed.
        binding = null
    }

    companion object {
        const val PIN_LENGTH = 4
        const val PIN_ATTEMPTS = 5
    }
}
