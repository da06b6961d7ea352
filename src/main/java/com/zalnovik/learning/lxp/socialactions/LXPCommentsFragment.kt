package com.zalnovik.learning.lxp.socialactions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CommentsLifecycleLauncher
import unnamed.DialogLauncher
import unnamed.FragmentResultHandler
import unnamed.FragmentViewModelSupplier
import unnamed.LXPCommentsFragmentArgs
import unnamed.SocialActionViewModel
import com.zalnovik.learning.models.getThemeColors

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
        NavArgsLazy(LXPCommentsFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    // The suppliers these lazies were built with (CommentsContentIdSupplier, CommentsArgumentSupplier,
    // CommentsOptionSupplier, CommentsColorsSupplier) are in no file; what their readers take from them:
    // the card id, whether comments can be liked, the detail graph holding the view model, whether the
    // card pager opened the comments (its view models are kept by key), and the user's theme colours.
    val contentIdLazy = lazy { navArgs.value.cardId }

    val contentType = lazy { navArgs.value.canLike }

    val anonymousEnabled = lazy { navArgs.value.detailGraphId }

    val authorInfo = lazy { navArgs.value.isFromMultiNav }

    val colors = lazy { user.theme.target?.getThemeColors(requireContext()) }

    val viewModelLazy = lazy(FragmentViewModelSupplier(this, 0))

    val contentId: String
        get() = contentIdLazy.value

    val viewModel: SocialActionViewModel
        get() = viewModelLazy.value as SocialActionViewModel

    /** The delete confirmation's dialogs (FragmentResultHandler). */
    val systemMessageUiUtil: DialogLauncher
        get() = dialogLauncher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If LearningApp.component is null, none of the three injected fields are set, and reading
        // any of them throws UninitializedPropertyAccessException.
        LearningApp.component?.let { learningApp ->
            user = learningApp.userProvider.get()
            dialogLauncher = learningApp.dialogLauncher.get()
            viewModelFactory = learningApp.viewModelFactory.get()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window shrinks for the keyboard instead of covering the comment input.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // colors may be null. Each slot then uses its R.color resource colour instead, so the
                    // primary and accent slots are always filled.
                    MaterialTheme(
                        colorScheme = MaterialTheme.colorScheme.copy(
                            primary = colors.value?.first?.let { Color(it) } ?: colorResource(R.color.color_primary),
                            onPrimary = Color.White,
                            secondary = colors.value?.second?.let { Color(it) } ?: colorResource(R.color.color_accent),
                            onBackground = Color.White,
                            surface = Color.White,
                            onSurface = Color.Black
                        ),
                        content = { CommentsScreenContent(this@LXPCommentsFragment).invoke(currentComposer, 0) }
                    )
                }
            }
        this.composeView = composeView
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // It is set in onDestroy, so adjust-resize stays in force
        // while this fragment sits on the back stack without a view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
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
        viewLifecycleOwner.lifecycleScope
            .launch { CommentsLifecycleLauncher(this@LXPCommentsFragment).run() }
        // Runs on every view creation, so returning from the back stack loads the content again.
        viewModel.setCardId(contentId)
    }
}
