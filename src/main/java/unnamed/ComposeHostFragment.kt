/*
 * Shows a participant's shared check-ins as a Compose list of cards, driven by the view model's
 * localization state. The view model is scoped to the participant detail graph's back stack entry,
 * so it outlives this fragment. onAttach must set the factory before the lazy viewModel is first
 * read. onViewCreated then starts a ConversationsCollector for the participantId argument.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

/** Fragment that hosts a Compose UI. */
class ComposeHostFragment : Fragment() {

    /**
     * Set by hand in onAttach. If it is never set, the first read of viewModel throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // The participant detail graph's view model, as the active and archived tabs have it: the detail's tab title counts
    // the check-ins this tab collects.
    val viewModel: CheckInsViewModel by lazy {
        // getBackStackEntry throws IllegalArgumentException when graphParticipantDetail is not on
        // the back stack, so this fragment must be reached inside that graph.
        ViewModelProvider(findNavController().getBackStackEntry(R.id.graphParticipantDetail), viewModelFactory)[CheckInsViewModel::class.java]
    }
    // Null only when there are no arguments.
    val argumentId: Long? by lazy { arguments?.getLong("participantId") }

    override fun onAttach(context: Context) {
        val component = LearningApp.component
        // A null component leaves viewModelFactory unset. The factory is fetched before
        // super.onAttach runs.
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
        }

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the fragment's view lifecycle is destroyed, so a
        // recreated view composes afresh.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // The participant's check-ins shared with the user; a card opens its check-in.
            LearningTheme {
                // The list recomposes on each emission, and items and localization come from the
                // same state value so they stay consistent.
                val state = viewModel.localizationState.collectAsState()
                LazyColumn(
                    contentPadding = PaddingValues(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // A card click navigates through ConversationOrActionFilter with mode 0. A
                    // null conversation id is passed as an empty string.
                    items(state.value.sharedConversationList) { item ->
                        ConversationCard(
                            viewModel.user,
                            viewModel.coil,
                            navigateToCheckInDetail = {
                                ConversationOrActionFilter(findNavController(), 0).invoke(item.id.orEmpty())
                            },
                            conversation = item,
                            localization = state.value.localization
                        )
                    }
                }
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = argumentId
        // Without arguments no collector starts, and the list shows whatever the shared view model
        // already holds.
        if (id != null) {
            val conversationId = id.toLong()
            val vm = viewModel
            // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = ConversationsCollector(vm, conversationId))
        }
    }
}
