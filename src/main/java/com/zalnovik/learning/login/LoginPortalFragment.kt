/*
 * Takes the company address the user types, asks the activity-scoped PortalRedirectViewModel where
 * that portal signs in, and navigates once on the answer. A tap trims the text, hides the error,
 * disables the button and observes the LiveData that redirect returns. onRedirect then re-enables
 * the button and checks the view model's redirected flag. It sends the user to the
 * alternative-login choice when the portal allows mobile association, and otherwise straight to
 * SSO, the username step or the credentials screen. Because the flag lives in the view model, it
 * outlives this view.
 */
package com.zalnovik.learning.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.sso.PortalRedirect
import unnamed.FragmentLoginPortalBinding
import unnamed.PortalEnterKeyListener
import unnamed.PortalRedirectViewModel
import unnamed.ShowAlternativeLoginMethodDirections
import unnamed.ShowLoginCredentialsArgs
import unnamed.ShowLoginSSOArgs
import unnamed.ShowLoginUsernameFragmentArgs

/**
 * First login screen: the user types the company (portal) address; the portal's answer decides
 * whether the flow goes on to SSO, to the username screen or to the credentials screen.
 */
class LoginPortalFragment : Fragment() {

    /**
     * Injected in onAttach; it must be set before viewModel is first read.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var binding: FragmentLoginPortalBinding? = null

    val viewModel: PortalRedirectViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[PortalRedirectViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        // Injection runs first, so viewModelFactory is set before any later lifecycle step reads
        // viewModel.
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginPortalBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.editText.setOnKeyListener(PortalEnterKeyListener(this))
        binding.loginButton.setOnClickListener {
            val portal = binding.editText.text.toString().trim()
            // Blank input, such as only spaces, does nothing: no request is made and no error is
            // shown.
            if (portal.isNotBlank()) {
                binding.errorText.isVisible = false
                binding.loginButton.isEnabled = false
                // Cleared before each request so that this tap's answer can navigate even after an
                // earlier answer already did.
                viewModel.redirected = false
                // Each tap adds an observer to the LiveData that redirect returns; these observers
                // end with the view's lifecycle.
                viewModel.redirect(portal).observe(viewLifecycleOwner) { redirect -> onRedirect(portal, redirect) }
            }
        }
    }

    private fun onRedirect(portal: String, redirect: PortalRedirect) {
        binding?.loginButton?.isEnabled = true
        // An answer already acted on, for example one redelivered when the observer restarts, is
        // skipped, because redirected is set before every navigate below.
        if (viewModel.redirected) return
        // A portal that allows mobile login association offers device registration next to its
        // own sign-in.
        val alternative = when (redirect) {
            is PortalRedirect.ToSSOWebPage -> redirect.isMobileAssociationAllowed.takeIf { it }?.let {
                // Web SSO passes its url and a last flag of false; only the username-page case
                // passes true.
                ShowAlternativeLoginMethodDirections(portal, redirect.url, true, redirect.isSsoExternal, false)
            }
            is PortalRedirect.ToSSOUsernamePage -> redirect.isMobileAssociationAllowed.takeIf { it }?.let {
                ShowAlternativeLoginMethodDirections(portal, null, true, redirect.isSsoExternal, true)
            }
            is PortalRedirect.ToCredentialPage -> redirect.isMobileAssociationAllowed.takeIf { it }?.let {
                ShowAlternativeLoginMethodDirections(portal, null, true, redirect.isSsoExternal, false)
            }
            else -> null
        }
        if (alternative != null) {
            viewModel.redirected = true
            findNavController().navigate(alternative)
            return
        }
        // Reached only when mobile association is off or the redirect is of another kind; any
        // unmatched kind shows the generic error.
        when (redirect) {
            is PortalRedirect.ToSSOWebPage -> {
                viewModel.redirected = true
                findNavController().navigate(ShowLoginSSOArgs(portal, redirect.url, redirect.isSsoExternal))
            }
            is PortalRedirect.ToSSOUsernamePage -> {
                viewModel.redirected = true
                findNavController().navigate(ShowLoginUsernameFragmentArgs(portal))
            }
            is PortalRedirect.ToCredentialPage -> {
                viewModel.redirected = true
                findNavController().navigate(ShowLoginCredentialsArgs(portal, ""))
            }
            else -> binding?.let {
                it.errorText.setText(R.string.login_something_went_wrong)
                it.errorText.isVisible = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
