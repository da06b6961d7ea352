/*
 * Shows HTML from the navigation arguments in a WebView under the given action-bar title. When the
 * API client provider was injected, link taps go through GalaxyWebViewClient and, with
 * loadWithUrl, its base URL anchors the page. Side guidelines follow the orientation at creation
 * and on each configuration change; the page is blanked when the view is destroyed.
 */
package com.zalnovik.learning.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import unnamed.ApiClientProvider
import unnamed.FragmentGenericWebViewBinding
import unnamed.GalaxyWebViewClient
import unnamed.GenericWebViewFragmentArgs
import unnamed.GuidelineUtil
import unnamed.NavigationHelper

/**
 * The in-app web page (graphGenericWebview / showWebView): shows the HTML of webViewData under the
 * given title; with loadWithUrl the page is based on the LXP host. Links tapped on the page
 * go through [GalaxyWebViewClient]: LXP links open in the app, others go to MainActivity.
 */
class GenericWebViewFragment : Fragment() {

    /**
     * Set by injection in onAttach only when the app component exists, so the code checks
     * isInitialized before each use.
     */
    internal lateinit var galaxyHttpClientManager: ApiClientProvider

    private val argsLazy by navArgs<GenericWebViewFragmentArgs>()

    private var binding: FragmentGenericWebViewBinding? = null

    override fun onAttach(context: Context) {
        LearningApp.component?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenericWebViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * A rotation handled by this fragment recomputes the guideline percents for the new
     * orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    fun updateGuidelines(enableLandscapeGuidelines: Boolean) {
        // Without an activity both tablet flags count as false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        // After onDestroyView the binding is null and nothing is applied.
        binding?.let {
            GuidelineUtil.applyGuidelinePercents(it.guidelineStart, it.guidelineEnd, enableLandscapeGuidelines, isTablet, is600Tablet)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = argsLazy.title
        val webView = binding!!.webView
        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = false
        }
        if (::galaxyHttpClientManager.isInitialized) {
            webView.webViewClient = GalaxyWebViewClient(
                galaxyHttpClientManager,
                requireContext(),
                NavigationHelper(),
                findNavController(),
                activity as? MainActivity
            )
        }
        // onConfigurationChanged only reports later changes, so the starting orientation is
        // applied here.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // LXP descriptions are loaded against the LXP host, so their relative links and images
        // resolve there; other HTML is shown as it is.
        if (argsLazy.loadWithUrl && ::galaxyHttpClientManager.isInitialized) {
            webView.loadDataWithBaseURL(galaxyHttpClientManager.baseUrl.toString(), argsLazy.webViewData, "text/html", "UTF-8", null)
        } else {
            // With a null base URL, relative links and images in the HTML have no host to resolve
            // against.
            webView.loadDataWithBaseURL(null, argsLazy.webViewData, "text/html", "UTF-8", null)
        }
    }

    override fun onDestroyView() {
        // Clears the history, swaps in a blank page and pauses the WebView before the view is
        // released, so the old page no longer stays loaded.
        binding?.webView?.run {
            clearHistory()
            loadUrl("about:blank")
            onPause()
        }
        super.onDestroyView()
        binding = null
    }
}
