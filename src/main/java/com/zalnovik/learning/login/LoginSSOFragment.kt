package com.zalnovik.learning.login

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.AuthenticationState
import unnamed.AmplitudeEventTracker
import unnamed.CustomTabsLauncherUiUtil
import unnamed.FragmentLoginSsoBinding
import unnamed.LoginSSOFragmentArgs
import unnamed.LoginActivityViewModel

/**
 * The portal's SSO sign-in page. Once the identity provider hands back to the portal, the page it
 * returns to carries the request id of the session it made; the activity's [LoginActivityViewModel]
 * signs in with it. An SSO that opens externally runs in a Custom Tab instead.
 */
class LoginSSOFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var customTabsLauncherUiUtil: CustomTabsLauncherUiUtil

    var binding: FragmentLoginSsoBinding? = null

    val args: LoginSSOFragmentArgs by lazy { LoginSSOFragmentArgs.fromBundle(requireArguments()) }

    val loginViewModel: LoginActivityViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[LoginActivityViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLoginSsoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // The SSO sign-in runs against this portal.
        loginViewModel.portalUrl = args.portal
        loginViewModel.loginHandler.portalUrl = args.portal
        loginViewModel.trackLoginAttempt(AmplitudeEventTracker.LoginMethodType.SSO)

        if (args.isSsoExternal) {
            binding.ssoWebView.isVisible = false
            binding.progressBar.isVisible = false
            binding.externalText.isVisible = true
            customTabsLauncherUiUtil.open(requireContext(), args.ssoUrl)
        } else {
            binding.ssoWebView.settings.javaScriptEnabled = true
            binding.ssoWebView.settings.domStorageEnabled = true
            binding.ssoWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    onSsoPage(request.url.toString())

                override fun onPageFinished(view: WebView, url: String) {
                    this@LoginSSOFragment.binding?.progressBar?.isVisible = false
                    onSsoPage(url)
                }
            }
            binding.ssoWebView.loadUrl(args.ssoUrl)
        }

        loginViewModel.authenticationState.observe(viewLifecycleOwner) { state ->
            if (state is AuthenticationState.InvalidAuthentication) {
                loginViewModel.trackLoginError(AmplitudeEventTracker.LoginMethodType.SSO, state.errorMessage)
                loginViewModel.systemMessageUtil.showMessage(requireContext(), R.string.login_something_went_wrong)
            }
        }
    }

    /**
     * A page of the sign-in: the one that carries a request id ends it. True when the page was
     * taken over (the web view does not load it).
     */
    fun onSsoPage(url: String): Boolean {
        val requestId = Uri.parse(url).getQueryParameter("requestId")
        if (requestId.isNullOrBlank()) return false
        binding?.progressBar?.isVisible = true
        loginViewModel.submitSsoRequest(requestId)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.ssoWebView?.destroy()
        binding = null
    }
}
