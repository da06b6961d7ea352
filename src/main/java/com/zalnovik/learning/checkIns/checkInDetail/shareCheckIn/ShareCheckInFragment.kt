/*
 * Shows the share-check-in screen as a full Fragment whose view is a ComposeView themed with a
 * background color from the arguments. It sets the activity toolbar title from a localized label,
 * and after the view is created it writes the navigation argument's conversation id into a view
 * model scoped to the check-ins navigation graph. AddUserFragment uses that same scope, so both
 * fragments share one view model instance.
 */
package com.zalnovik.learning.checkIns.checkInDetail.shareCheckIn

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import unnamed.CheckInsSearchViewModel
import unnamed.ShareCheckInFragmentArgs
import unnamed.localizedString
import unnamed.ThemedSurface
import unnamed.ConversationScreen
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

class ShareCheckInFragment : Fragment() {

    val navArgs by navArgs<ShareCheckInFragmentArgs>()

    /**
     * Built lazily from viewModelFactory, which onAttach assigns before onCreateView first uses
     * viewModel.
     */
    val viewModel: CheckInsSearchViewModel by navGraphViewModels(R.id.navigationCheckIns) { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        LearningApp.component?.also {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Throws if there is no arguments bundle, while a missing key gives 0, which is a fully
     * transparent color.
     */
    private val colors by lazy {
        (requireArguments().getInt("backgroundColor"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity as MainActivity).setToolbarTitle(
            localizedString(
                this.viewModel.getLocalization()?.items?.get("Perf.Check-Ins.CurrentConversation.MobileControls.shareCheckInLabel")
            ) ?: ""
        )

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // detaching from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                with(MaterialTheme.colorScheme) {
                    MaterialTheme(
                        colorScheme = this.copy(
                            background = Color(colors),
                            onBackground = Color.White
                        ),
                        content = {
                            ShareCheckInSheetLambda(this@ShareCheckInFragment).invoke(currentComposer, 0)
                        }
                    )

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Runs on every view creation, so returning to this screen resets the shared
            // conversation id to this fragment's argument.
            conversationId.value = navArgs.conversationId
        }
    }
}
