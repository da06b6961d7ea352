/*
 * Shows one help text for a sign-in step, picked from the navigation argument type: device
 * registration gets its own text, and every other value gets the portal text. The binding is set
 * in onCreateView, used in onViewCreated and cleared in onDestroyView, so it is non-null only
 * while the view exists.
 */
package com.zalnovik.learning.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.R
import unnamed.FragmentLoginHelpBinding
import unnamed.LoginHelpFragmentArgs

/**
 * Help for a sign-in step; [LoginHelpFragmentArgs.type] names the step (device registration, or
 * the company URL when none is given).
 */
class LoginHelpFragment : Fragment() {

    var binding: FragmentLoginHelpBinding? = null

    /**
     * With no arguments, an empty Bundle is parsed instead, so reading args does not fail on a
     * missing bundle.
     */
    val args: LoginHelpFragmentArgs by lazy { LoginHelpFragmentArgs.fromBundle(arguments ?: Bundle()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginHelpBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.helpText.setText(
            when (args.type) {
                // Compared by equality with the registration screen's constant; any other type
                // falls to the portal help text.
                LoginDeviceRegistrationFragment.TYPE_DEVICE_REGISTRATION -> R.string.login_help_device_registration
                else -> R.string.login_help_portal
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
