/*
 * Shows a search screen inside the channelDetail navigation graph. The detail and shared list view
 * models are scoped to that graph and shared with its other destinations, while the search view
 * model belongs to this fragment alone. The factory must be set in onAttach before onCreate,
 * because onCreate first touches the view models to copy the channel id into the search view
 * model. After that, onCreateView builds the Compose SearchScreen.
 */
package com.zalnovik.learning.lxp.channel.channelDetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import unnamed.ChannelSearchResultHandler
import unnamed.ChannelDetailViewModel
import unnamed.ObserveSmartCardSelection
import unnamed.OnSearchChange
import unnamed.ProviderLearningSearchViewModel
import unnamed.SearchContentThemeInitializer
import unnamed.SearchScreen
import unnamed.SharedViewModel
import unnamed.setThemedContent

class ChannelDetailSearchFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val contentTheme by lazy(SearchContentThemeInitializer(this, 0))

    /**
     * The factory lambda reads viewModelFactory, so this property must not be accessed before
     * onAttach has set it.
     */
    private val viewModel by navGraphViewModels<ChannelDetailViewModel>(R.id.channelDetail) {
        viewModelFactory
    }

    private val sharedListViewModel by navGraphViewModels<SharedViewModel>(R.id.channelDetail) { viewModelFactory }
    private val searchViewModel by lazy { ViewModelProvider(this, viewModelFactory)[ProviderLearningSearchViewModel::class.java] }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null channel id from the shared state is stored as 0.
        searchViewModel.channelId =
            viewModel.uiState.value.channelId ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setThemedContent(contentTheme) {
            SearchScreen(
                detailViewModel = viewModel,
                searchViewModel = searchViewModel,
                actionClick = remember(this@ChannelDetailSearchFragment) {
                    OnSearchChange(this@ChannelDetailSearchFragment)
                },
                onSmartCardClick = remember(this@ChannelDetailSearchFragment) {
                    ChannelSearchResultHandler(this@ChannelDetailSearchFragment)
                }
            )
            // Composed next to SearchScreen, it receives the shared list, search and detail view
            // models together.
            ObserveSmartCardSelection(sharedListViewModel, searchViewModel, viewModel)
        }
    }
}
