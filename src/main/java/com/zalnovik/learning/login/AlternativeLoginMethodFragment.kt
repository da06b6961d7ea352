/*
 * Offers two ways in for a portal that the previous screen resolved. Sign-in picks its destination
 * from the arguments: SSO, the username page or the credentials page. Device registration opens
 * the registration screen for the same portal. The binding is held only between onCreateView and
 * onDestroyView.
 */
package com.zalnovik.learning.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import unnamed.AlternativeLoginMethodFragmentArgs
import unnamed.AlternativeLoginMethodFragmentDirections
import unnamed.FragmentAlternativeLoginMethodBinding
import unnamed.ShowLoginDeviceRegistrationDirections
import unnamed.ShowLoginSSOArgs
import unnamed.ShowLoginUsernameFragmentArgs

/**
 * For a portal that allows mobile login association: sign in the portal's own way (SSO, the
 * username page or credentials, as the portal answered) or register this device.
 */
class AlternativeLoginMethodFragment : Fragment() {

    var binding: FragmentAlternativeLoginMethodBinding? = null

    /**
     * Lazy, so the arguments are parsed on first use, after attachment. requireArguments throws if
     * the fragment was opened without a bundle.
     */
    val args: AlternativeLoginMethodFragmentArgs by lazy { AlternativeLoginMethodFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAlternativeLoginMethodBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.signInButton.setOnClickListener {
            val ssoUrl = args.ssoUrl
            // A non-empty SSO url wins over the username flag, and credentials is the fallback.
            // For example, ssoUrl "" with ssoUsername true leads to the username page.
            val action = when {
                !ssoUrl.isNullOrEmpty() -> ShowLoginSSOArgs(args.portal, ssoUrl, args.isSsoExternal)
                args.ssoUsername -> ShowLoginUsernameFragmentArgs(args.portal)
                else -> AlternativeLoginMethodFragmentDirections.actionAlternativeLoginMethodFragmentToShowLoginCredentialsFragment(args.portal)
            }
            findNavController().navigate(action)
        }
        binding.deviceRegistrationButton.setOnClickListener {
            findNavController().navigate(ShowLoginDeviceRegistrationDirections(args.portal))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that a fragment left on the back stack does not keep its destroyed views.
        binding = null
    }
}
