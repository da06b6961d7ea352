/*
 * Shows a full-screen image viewer inside a Compose view, themed with the user's colours or with
 * app defaults. The user is injected from the app component in onAttach and is read only when
 * colors is first evaluated during composition. navArgs is itself a NavArgsLazy, created on first
 * access, so callers read navArgs.value to get the parsed arguments. On each resume, the
 * activity's orientation is set to follow the user's rotation preference.
 */
package com.zalnovik.learning.lxp.imageViewer.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import unnamed.ImageViewerThemeColorProvider
import unnamed.LXPImageViewerFragmentArgs

class LXPImageViewerFragment : Fragment() {

    @Inject
    lateinit var user: User

    /**
     * The inner block throws when navArgs.value is first read if the fragment has no arguments
     * bundle, not when this outer lazy runs.
     */
    val navArgs by lazy {
        NavArgsLazy(LXPImageViewerFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    }

    val fragmentLazyProvider = lazy(ImageViewerThemeColorProvider(this, 1))

    // What ArgumentProvider(this, 2) does (that class also needs fragments of other parts): the user's theme colours.
    val colors = lazy { user.theme.target?.getThemeColors(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This runs after super.onAttach. If the component is null, user stays unset and the first
        // read of colors.value throws UninitializedPropertyAccessException.
        LearningApp.component?.let { component ->
            user = component.userProvider.get()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // colors.value is null when the theme target is null, and then primary falls back
                // to color_primary and secondary falls back to color_accent. After the first
                // evaluation, later reads reuse the cached result.
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = Color(colors.value?.first ?: ContextCompat.getColor(requireContext(), R.color.color_primary)),
                        onPrimary = Color.White,
                        secondary = Color(colors.value?.second ?: ContextCompat.getColor(requireContext(), R.color.color_accent)),
                        onBackground = Color.White,
                        surface = Color.White,
                        onSurface = Color.Black
                    ),
                    content = { ImageViewerScreenContent(this@apply, this@LXPImageViewerFragment).invoke(currentComposer, 0) }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting this in onResume reapplies it every time the fragment becomes resumed, not just
        // on creation.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

}
