/*
 * Shows web content in a WebView, configured by navigation arguments that give a screen title, a
 * video flag and a data string. For video, the string is loaded as a URL and an inline
 * WebChromeClient swaps HTML5 fullscreen video into a separate container and locks landscape.
 * Otherwise, the string is loaded as HTML through the GenericWebViewClient set in onAttach.
 * Landscape orientation hides the support action bar, enters fullscreen and switches layout
 * guideline percents, both at view creation and on every configuration change. Work that needs the
 * view goes through the nullable binding, so those steps do nothing once the view is destroyed.
 */
package com.zalnovik.learning.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R

import javax.inject.Inject

import unnamed.CoroutineHelper
import unnamed.FragmentGenericWebViewVideoPlayerBinding
import unnamed.GenericWebViewArgs
import unnamed.GenericWebViewClient
import unnamed.GuidelineUtil
import androidx.databinding.DataBindingUtil

class GenericWebViewVideoPlayerFragment : Fragment() {

    /**
     * Set in onAttach only when LearningApp.component is non-null; reading it at the non-video
     * branch of onViewCreated before that assignment throws, because it is lateinit.
     */
    @Inject
    lateinit var webViewClient: GenericWebViewClient

    /**
     * The arguments are read lazily from the fragment's arguments on first access, which here is
     * onViewCreated.
     */
    private val argsLazy by navArgs<GenericWebViewArgs>()


    /**
     * Non-null only from onCreateView until the end of onDestroyView.
     */
    private var binding: FragmentGenericWebViewVideoPlayerBinding? = null

    override fun onAttach(context: Context) {

        val learningAppInstance = LearningApp.component
        learningAppInstance?.run {
            webViewClient = GenericWebViewClient()
            val user = userProvider.get()
        }

        super.onAttach(context)
    }

    /**
     * This does nothing unless the host is an AppCompatActivity with a support action bar, so the
     * CoroutineHelper fullscreen calls are skipped too in that case.
     */
    fun setFullScreen(enableFullScreen: Boolean) {
        val appCompatActivity = activity as? AppCompatActivity
        // For fullscreen mode
        if (appCompatActivity != null) {
            val supportActionBar = appCompatActivity.supportActionBar
            if (supportActionBar != null) {
                if (enableFullScreen) {
                    supportActionBar.hide()
                    activity?.let {
                        CoroutineHelper.enterFullScreen(it)
                    }
                }
                else {
                    supportActionBar.show()
                    activity?.let {
                        CoroutineHelper.exitFullScreen(it)
                    }
                }
            }
        }
    }


    /**
     * Rotating to landscape enters fullscreen and rotating back restores the bar, with the
     * guidelines recomputed for the same change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // in landscape, enter fullscreen
        val orientationLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        setFullScreen(orientationLandscape)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_generic_web_view_video_player,
            container,
            false,
            null
        )
        return binding!!.root
    }

    /**
     * The WebView is torn down before super and before binding is cleared, while it is still
     * reachable: loading about:blank stops any playing media, and detaching the chrome client
     * stops further fullscreen callbacks.
     */
    override fun onDestroyView() {
        binding?.run {
            webView?.setWebChromeClient(null)
            webView?.clearHistory()
            webView?.clearCache(true)
            webView?.loadUrl("about:blank")
            webView?.onPause()
            (webView as? ViewGroup)?.removeAllViews()
        }
        super.onDestroyView()
        binding = null
    }

    /**
     * With no activity, both tablet flags fall back to false, and nothing changes unless the
     * binding holds both guidelines.
     */
    fun updateGuidelines(enableLandscapeGuidelines: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        binding?.guidelineStart?.let { guidelineStart ->
            binding?.guidelineEnd?.let { guidelineEnd ->
                GuidelineUtil.applyGuidelinePercents(guidelineStart, guidelineEnd, enableLandscapeGuidelines, isTablet, is600Tablet)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = argsLazy.title
        // JavaScript and DOM storage are enabled for in-page players, and media may autoplay
        // without a user tap.
        binding?.webView?.settings?.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Disable content provider access
            allowContentAccess = false
            mediaPlaybackRequiresUserGesture = false
        }
        // Each branch sets only one client: video pages get the chrome client and keep the default
        // WebViewClient, while HTML content gets the custom WebViewClient and no chrome client.
        if (argsLazy.isVideoContent) {
            binding?.webView?.webChromeClient = object : WebChromeClient() {

                // customView is non-null exactly while a fullscreen video is shown, and both
                // overrides use it as their guard.
                private var customView: View? = null

                private var customViewCallback: WebChromeClient.CustomViewCallback? = null

                override fun onHideCustomView() {
                    // A hide request with nothing shown returns here, before the callback or the
                    // orientation is touched.
                    customView?: return
                    // Remove the custom view from the container
                    binding?.customViewContainer?.removeView(customView)
                    binding?.customViewContainer?.setVisibility(View.GONE)

                    // Remove reference to the original view
                    customView = null

                    // Notify the callback that the custom view is hidden
                    customViewCallback?.onCustomViewHidden()
                    customViewCallback = null

                    binding?.webView?.setVisibility(View.VISIBLE)

                    // Allow automatic orientation changes again
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

                }

                override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                    // A second show request while one view is up hides the current one and
                    // returns, so the incoming view and its callback are never stored or added.
                    if (customView != null) {
                        onHideCustomView()
                        return
                    }
                    // When a custom view is shown, store the view and callback
                    customView = view
                    customViewCallback = callback

                    // Add the custom view to the container
                    binding?.customViewContainer?.setVisibility(View.VISIBLE)
                    binding?.customViewContainer?.addView(customView)

                    // The WebView is hidden so that only the container with the fullscreen video
                    // is visible.
                    binding?.webView?.setVisibility(View.GONE)

                    // Lock the orientation to landscape
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        else {
            binding?.webView?.webViewClient = webViewClient
        }
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // For video, webViewData is treated as a URL; otherwise it is an HTML string, loaded as
        // UTF-8 with no base URL and no history URL.
        if (argsLazy.isVideoContent) {
            binding?.webView?.loadUrl(argsLazy.webViewData)
        }
        else {
            binding?.webView?.loadDataWithBaseURL(null, argsLazy.webViewData, "text/html", "UTF-8", null)
        }
        // The starting fullscreen state follows the orientation at creation, so opening in
        // landscape starts without the action bar.
        setFullScreen(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }
}
