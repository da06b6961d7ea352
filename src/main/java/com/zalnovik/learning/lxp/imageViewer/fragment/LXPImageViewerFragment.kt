package com.zalnovik.learning.lxp.imageViewer.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import unnamed.DeferredValueSupplier
import unnamed.FragmentLazyProvider3
import unnamed.ImageViewerArgs
import unnamed.LocalThemeColors
import unnamed.NavArgsLazy
import unnamed.ThemedSurface
import unnamed.ViewCompositionStrategy
import unnamed.black
import unnamed.colorFromInt
import unnamed.white

class LXPImageViewerFragment : Fragment() {

    @Inject
    lateinit var user: User

    /**
     * The delegate yields the NavArgsLazy itself, so callers read navArgs.value. The arguments
     * check only runs then.
     */
    val navArgs by lazy {
        NavArgsLazy(ImageViewerArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
    }

    val fragmentLazyProvider = lazy(FragmentLazyProvider3(this, 1))

    val colors = lazy(DeferredValueSupplier(this, 2))

    override fun onAttach(context: Context) {
        // Unlike the feed fragment, super.onAttach runs first. If appComponent is null, user stays
        // unset and reading it throws.
        super.onAttach(context)

        LearningApp.component?.let { component ->
            user = component.currentUser.get()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composition is disposed with the fragment's view lifecycle.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedSurface(
                    themeColors = LocalThemeColors.current.copy(
                        colorPrimary = colorFromInt(colors.value?.first ?: R.color.color_primary),
                        colorPrimaryDark = white,
                        textColorSecondary = colorFromInt(colors.value?.second ?: R.color.color_accent),
                        colorBorder = white,
                        colorError = white,
                        textColorPrimary = black
                    ),
                    content = { ImageViewerScreen(this@apply, this@LXPImageViewerFragment)() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so the user's rotation preference decides orientation while
        // the viewer is shown.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

}
