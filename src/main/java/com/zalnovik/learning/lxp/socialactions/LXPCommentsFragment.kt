package com.zalnovik.learning.lxp.socialactions

import android.content.Context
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
import kotlinx.coroutines.launch
import unnamed.BasicColors
import unnamed.CommentsArgumentSupplier
import unnamed.CommentsColorsSupplier
import unnamed.CommentsContentIdSupplier
import unnamed.CommentsLifecycleLauncher
import unnamed.CommentsOptionSupplier
import unnamed.ComposeDisposerFactory
import unnamed.DialogLauncher
import unnamed.FragmentResultHandler
import unnamed.FragmentViewModelSupplier
import unnamed.LXPCommentsFragmentArgs
import unnamed.LifecycleExtensionsKt
import unnamed.MultiTargetThunk
import unnamed.NavArgumentsLazy
import unnamed.SocialActionViewModel
import unnamed.ThemeColorLocals
import unnamed.ThemeColors
import unnamed.ThemedSurface
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

/**
 * Comments screen. The keyboard mode is set for the fragment's whole life, fragment results from
 * the activity are handled, and content is loaded each time the view is created.
 */
class LXPCommentsFragment : Fragment() {
    var composeView: ComposeView? = null

    @Inject
    lateinit var user: User

    @Inject
    lateinit var dialogLauncher: DialogLauncher

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The arguments check runs on first access to navArgs, not at construction. A fragment created
     * without arguments fails only when navArgs is read.
     */
    val navArgs =
        NavArgumentsLazy(LXPCommentsFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    val contentIdLazy = lazy(CommentsContentIdSupplier(this, 0))

    val contentType = lazy(CommentsArgumentSupplier(this, 0))

    val anonymousEnabled = lazy(CommentsOptionSupplier(this, 1))

    val authorInfo = lazy(MultiTargetThunk(this))

    val colors = lazy(CommentsColorsSupplier(this, 1))

    val viewModelLazy = lazy(FragmentViewModelSupplier(this, 0))

    fun getContentId(): String {
        return contentIdLazy.value
    }

    fun getViewModel(): SocialActionViewModel {
        return viewModelLazy.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If LearningApp.component is null, none of the three injected fields are set, and reading
        // any of them throws UninitializedPropertyAccessException.
        LearningApp.component?.let { learningApp ->
            user = learningApp.userProvider.get()
            dialogLauncher = learningApp.appComponent.dialogLauncherProvider.get()
            viewModelFactory = learningApp.viewModelFactoryProvider.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window shrinks for the keyboard instead of
        // covering the comment input.
        activity?.window?.setSoftInputMode(16)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ComposeDisposerFactory.DefaultDisposerFactory)
                setContent {
                    // colors may be null. Each slot then uses its R.color id instead, so the
                    // primary and accent slots are always filled.
                    val surfaceContentColorFor = ThemeColorLocals.localColors.current
                    ThemedSurface(
                        themeColors =
                            ThemeColors.copyOf(
                                surfaceContentColorFor,
                                Color(colors.value?.first ?: R.color.color_primary),
                                BasicColors.white,
                                0L,
                                Color(colors.value?.second ?: R.color.color_accent),
                                0L,
                                BasicColors.white,
                                BasicColors.white,
                                BasicColors.black,
                                0L,
                                0L,
                                -426020,
                                15,
                            ),
                    ) {
                        CommentsScreenContent(this@LXPCommentsFragment)
                    }
                }
            }
        this.composeView = composeView
        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // 32 is SOFT_INPUT_ADJUST_PAN. It is set in onDestroy, so adjust-resize stays in force
        // while this fragment sits on the back stack without a view.
        activity?.window?.setSoftInputMode(32)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered on the activity's fragment manager, so the result must be
        // sent there under the same "ACTION_REQUEST" key. Tied to viewLifecycleOwner, it is
        // removed when the view is destroyed and registered again on recreation.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "ACTION_REQUEST",
                viewLifecycleOwner,
                FragmentResultHandler(this@LXPCommentsFragment, 0),
            )
        // This coroutine is cancelled with the view and restarted each time onViewCreated runs.
        LifecycleExtensionsKt.lifecycleScope(viewLifecycleOwner)
            .launch(block = CommentsLifecycleLauncher(this@LXPCommentsFragment, null))
        // Runs on every view creation, so returning from the back stack loads the content again.
        SocialActionViewModel.loadContent(getViewModel(), getContentId())
    }
}
