package com.zalnovik.learning.lxp.poll

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ArgumentIntProvider
import unnamed.JourneyApiOrPollViewModelSupplier
import unnamed.PollCardViewModel
import unnamed.ThemeColorCache
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider

/**
 * Hosts the poll detail screen in a ComposeView. The injected fields are filled in onAttach from
 * LearningApp.appComponent.
 */
class LxpPollDetailFragment : Fragment() {
    @Inject
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved on first read and then cached for the life of this fragment instance: the view model of the graph
     * that opened the poll (graphId; the detail screen filled it), so getBackStackEntry throws if that entry is not
     * on the back stack. (JourneyApiOrPollViewModelSupplier's kind 3 makes it; the decompiler had crossed this fragment's three lazies over merged
     * lambda classes: DeferredValueProvider the colours, ArgumentIntProvider the graph id.)
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PollCardViewModel by lazy(JourneyApiOrPollViewModelSupplier(this, 3) as () -> PollCardViewModel)

    // Primary and secondary text colours as raw colour ints
    val sizes: Pair<Int, Int> by lazy { ThemeColorCache.colorsOf(user, requireContext()) }

    /** The graph (destination id) whose back stack entry holds the poll's view model (ArgumentIntProvider's kind 2). */
    val padding: Int by lazy {
        ArgumentIntProvider(this, 2).invoke() as Int
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LearningApp.component
        // If there is no app component, user and viewModelFactory stay unset, and the first read
        // of either throws UninitializedPropertyAccessException.
        if (component != null) {
            user = component.userProvider.get()
            viewModelFactory = component.viewModelFactory.get()
        }
    }

    /** The confirmation's Yes: the dialog closes, and the answers are sent. */
    fun submitPollAnswer(dialog: MutableState<Boolean>) {
        // Cleared on the calling thread before the submit starts on IO.
        dialog.value = false
        val vm = viewModel
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.submitPollAnswer()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        view.setContent {
            // sizes is read during the first composition, not when the fragment is built, so
            // its lookup can depend on the attached context.
            val colors = MaterialTheme.colorScheme
            MaterialTheme(
                colorScheme = colors.copy(
                    primary = Color(sizes.first),
                    onPrimary = Color.White,
                    secondary = Color(sizes.second),
                    surface = Color.White,
                    onSurface = Color.Black,
                ),
                content = { PollDetailComposable(this).invoke(currentComposer, 0) }
            )
        }
        return view
    }
}
