/*
 * Hosts an SSO login page in a WebView and hands the result back to the shared checklist view
 * model. onCreate takes the view model factory from the app component. onViewCreated then wires an
 * SsoWebViewClient with the activity, the graph-scoped view model and the nav controller, and
 * loads the URL from the navigation arguments. The client answers client-certificate requests
 * through the system KeyChain picker and HTTP auth requests through an editor dialog. It
 * intercepts the app's custom-scheme redirect to pass the request id to the view model and pop
 * back. The soft input mode is set to resize while the fragment exists and back to pan when it is
 * destroyed.
 */
package com.zalnovik.learning.observationChecklist.myChecklist.authentication

import timber.log.Timber

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.security.KeyChain
import android.security.KeyChainException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R

import java.security.PrivateKey
import java.security.cert.X509Certificate

import javax.inject.Inject

import unnamed.ESignSsoLoginFragmentArgs
import unnamed.FragmentSsoLoginBinding
import unnamed.NavigationOrAuthHandler
import unnamed.ObservationDetailsViewModel

/**
 * Shows the SSO login page for e-signing in a [WebView].
 */
class ESignSsoLoginFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: FragmentSsoLoginBinding? = null

    /**
     * The view model is scoped to the details navigation graph, so screens in that graph share one
     * instance. The factory must be set before this delegate is first read, which onCreate does.
     */
    private val viewModel: ObservationDetailsViewModel by navGraphViewModels(R.id.graphObservationChecklistDetails) {
        viewModelFactory
    }

    private val args: ESignSsoLoginFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the app component is null the factory stays uninitialized, and onViewCreated then
        // returns early, leaving the WebView unloaded.
        LearningApp.component?.let { viewModelFactory = it.viewModelFactory.get() }
        activity?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is non-null only between onCreateView and onDestroyView, and the !! uses below
        // rely on that window.
        binding = FragmentSsoLoginBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this guard, reading the viewModel delegate below would throw, because the
        // lateinit factory would still be unset.
        if (!::viewModelFactory.isInitialized) return

        with(binding!!) {
            try {
                ssoWebview.apply {
                    webChromeClient = WebChromeClient()
                    clearHistory()
                    val activity = requireActivity()
                    // Reading the delegate here resolves the graph-scoped instance once, so the
                    // client is handed a ready view model rather than a delegate.
                    val viewModel = viewModel
                    val navController = findNavController()
                    // The client's three lateinit fields are all assigned before loadUrl, because
                    // any WebView callback that reads one before assignment would throw.
                    webViewClient = SsoWebViewClient().apply {
                        // pass the Activity object and viewModel through:
                        this.activity = activity
                        this.viewModel = viewModel
                        this.navController = navController
                    }


                    settings.apply {
                        javaScriptEnabled = true
                        builtInZoomControls = true
                        domStorageEnabled = true
                        displayZoomControls = false
                        setSupportZoom(true)
                        setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
                        useWideViewPort = true
                        loadWithOverviewMode = true
                    }

                    // If anything in this block throws a RuntimeException, the same URL goes to an
                    // external ACTION_VIEW activity instead. On that path SsoWebViewClient never
                    // sees the custom-scheme redirect.
                    loadUrl(args.ssoUrl)
                }
            } catch (e: RuntimeException) {
                // Opens the URL outside the WebView instead.
                activity?.let { activity ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(args.ssoUrl)))
                }
            }

            // Back only delegates to the activity's back handling and sends nothing to the view
            // model.
            ssoBackTextView.setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * Receives the WebView's callbacks without holding the fragment itself. It works only through
     * the activity, view model and nav controller assigned after construction.
     */
    internal class SsoWebViewClient : WebViewClient() {

        lateinit var activity: FragmentActivity
        lateinit var viewModel: ObservationDetailsViewModel
        lateinit var navController: NavController

        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        private fun installClientCertificate(
            request: ClientCertRequest?,
            view: WebView?,
            installedCertificate: String?,
        ) {
            Timber.v("Certificate installed: $installedCertificate")
            // The alias arrives from the KeyChain picker callback, and a null alias means none was
            // chosen, so the superclass handles the request.
            if (installedCertificate != null) {
                try {
                    // Both lookups can throw KeyChainException or InterruptedException, and either
                    // one is logged before falling back to superclass handling. A null key or
                    // chain is still passed to proceed.
                    val certificateChain: Array<X509Certificate>? =
                        KeyChain.getCertificateChain(activity, installedCertificate)
                    val privateKey: PrivateKey? = KeyChain.getPrivateKey(activity, installedCertificate)
                    request?.proceed(privateKey, certificateChain)
                } catch (e: KeyChainException) {
                    Timber.e(e)
                    super.onReceivedClientCertRequest(view, request)
                } catch (e: InterruptedException) {
                    Timber.e(e)
                    super.onReceivedClientCertRequest(view, request)
                }
            } else {
                super.onReceivedClientCertRequest(view, request)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Timber.v("finished")
        }

        override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
            try {
                // Opens the system certificate picker, whose answer comes back later through the
                // lambda, so this method returns before the request is settled. The nulls and -1
                // leave key types, issuers, host, port and the preselected alias unset.
                KeyChain.choosePrivateKeyAlias(
                    activity,
                    { alias -> installClientCertificate(request, view, alias) },
                    null, null, null,
                    -1,
                    null
                )
            } catch (e: Exception) {
                // If the picker cannot be shown for any reason, the request falls back to
                // superclass handling.
                Timber.e(e)
                super.onReceivedClientCertRequest(view, request)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Load errors are only logged, with no navigation and no message shown to the user.
            Timber.d("${error?.errorCode}\n${error?.description}")
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // With no context no dialog can be shown, so the auth request is cancelled rather than
            // left pending.
            val context = view?.context
            if (context == null) {
                handler?.cancel()
                return
            }

            // The dismiss lambda cancels the handler, and the wrapped handler is passed to the
            // editor for its own use.
            viewModel.systemMessageUtil.showEditor(
                context,
                context.getString(R.string.log_in),
                host,
                NavigationOrAuthHandler(handler, 1),
                { handler?.cancel() }
            )
        }

        // The SSO page returns to the app through the custom scheme, carrying the request id.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request?.url?.scheme?.startsWith("csodmobile-learn") == true) {
                request.url?.getQueryParameter("requestId")?.let { requestId ->
                    viewModel.loginWithSsoRequestId(requestId)
                }
                // Navigation happens even when requestId is missing. A null view skips navigation,
                // but the URL is still reported as handled.
                view?.let { navController.navigateUp() }
                return true
            }
            return false
        }
    }
}
