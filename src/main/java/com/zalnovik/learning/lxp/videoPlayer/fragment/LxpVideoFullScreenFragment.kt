/*
 * Hosts a full-screen video player in a Compose view inside a fragment. Dependencies come from the
 * app component in onAttach, so the view model, which is built with the injected factory, must not
 * be read before that. onCreateView builds a Material theme from optional colour arguments and
 * resolves the video URL from the navigation arguments. When the URL resolves, it loads the video
 * through the view model and renders VideoPlayerScreen with a close handler. Playback pauses on
 * pause unless isFinishing is set, rotation follows the user's setting on resume, and connectivity
 * changes go to a navigation handler while the view exists.
 */
package com.zalnovik.learning.lxp.videoPlayer.fragment

import timber.log.Timber

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.NavigationClickHandler
import unnamed.NetworkConnectivityLiveData
import unnamed.VideoFullScreenFragmentArgs
import unnamed.VideoPlayerViewModel
import unnamed.WebViewOrVideoHandler
import unnamed.resolveFileStackUrl
import unnamed.VideoPlayerScreen

class LxpVideoFullScreenFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var user: User
    @Inject
    lateinit var networkConnectivityLiveData: NetworkConnectivityLiveData
    /**
     * When true, onPause leaves playback alone instead of pausing it.
     */
    var isFinishing: Boolean = false
    /**
     * navArgs already returns a Lazy, so the args are read through .value and parsed from the
     * fragment's arguments bundle on first access.
     */
    private val fragmentArguments by lazy { navArgs<VideoFullScreenFragmentArgs>() }
    /**
     * Bundle.getInt returns 0 for a missing key, so this pair is null unless both colour keys
     * are present in the arguments.
     */
    private val themeColors: Pair<Int, Int>? by lazy {
        // For example, if both keys are present with values P and A, this yields (P, A); if either
        // key is missing, it yields null.
        arguments?.takeIf { it.containsKey(THEME_COLORS_PRIMARY) && it.containsKey(THEME_COLORS_ACCENT) }
                ?.getInt(THEME_COLORS_PRIMARY)?.let {
            it to arguments?.getInt(THEME_COLORS_ACCENT)!!
        }
    }

    /**
     * The view model is scoped to this fragment and created on first access; that access must come
     * after onAttach has set viewModelFactory.
     */
    val viewModel: VideoPlayerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[VideoPlayerViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Inside apply, the right-hand names resolve to the component's providers. If the
        // component is null, the lateinit fields stay unset and reading them throws
        // UninitializedPropertyAccessException.
        LearningApp.component?.apply {
            this@LxpVideoFullScreenFragment.viewModelFactory = viewModelFactory.get()
            this@LxpVideoFullScreenFragment.user = userProvider.get()
            this@LxpVideoFullScreenFragment.networkConnectivityLiveData = networkConnectivityLiveData.get()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = ComposeView(requireContext()).apply {
        // The composition is disposed when the view's lifecycle owner is destroyed, not when the
        // view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The app's colour resources are used when no theme colors are given.
            val colors = MaterialTheme.colorScheme.copy(
                    primary = themeColors?.let { Color(it.first) } ?: colorResource(R.color.color_primary),
                    onPrimary = Color.White,
                    secondary = themeColors?.let { Color(it.second) } ?: colorResource(R.color.color_accent),
                    surface = Color.White,
                    surfaceVariant = Color.White,
                    onSurfaceVariant = Color.Black
            )
            MaterialTheme(colorScheme = colors) {
                val fileStackUrl = this@apply.context.resolveFileStackUrl(fragmentArguments.value.videoUrl)
                // If the URL cannot be resolved, nothing is drawn inside the theme.
                fileStackUrl?.let{
                    // These two calls sit in the composable body, so they run again each time this
                    // content recomposes; isLoaded is reset to false after every load request.
                    viewModel.loadVideo(requireContext(), fileStackUrl, fragmentArguments.value.videoUrl)
                    viewModel.isLoaded.value = false
                    // The close handler is keyed on the fragment and this ComposeView, so it is
                    // built once rather than on every recomposition.
                    val onClose = remember(this@LxpVideoFullScreenFragment, this@apply) {
                        WebViewOrVideoHandler(1, this@LxpVideoFullScreenFragment, this@apply)
                    }
                    VideoPlayerScreen(
                            actionClick = { onClose(it) },
                            playerViewModel = viewModel,
                            url = fileStackUrl
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Any exception from pausePlayback is logged at debug level and swallowed, so onPause
        // always completes.
        try {
            if (!isFinishing) {
                viewModel.pausePlayback()
            }
        } catch (e: Exception) {
            Timber.d("Exception caught in onPaude${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume, so the activity's orientation follows the user's rotation
        // setting while this screen is shown.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops getting updates once the view
        // is destroyed and is added again when the view is recreated.
        networkConnectivityLiveData.observe(viewLifecycleOwner, Observer(NavigationClickHandler(this, 1)))
    }

    companion object {
        /** The argument keys of the theme colours a caller may hand the player (LxpActionHandler2 hands none). */
        const val THEME_COLORS_PRIMARY = "themeColorsPrimary"
        const val THEME_COLORS_ACCENT = "themeColorsAccent"
    }
}
