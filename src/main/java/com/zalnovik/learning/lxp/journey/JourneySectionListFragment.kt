/*
 * Shows the cards of one journey section inside a ComposeView themed from optional section
 * colours. loadSection reads the section navigation bean from the navigation arguments and asks
 * the list view model for that section's cards. It then switches the view model into section mode,
 * reloads the parent journey and publishes the bean as navigation state. onAttach injects the
 * factory and user. The factory must be set before sectionNavViewModel is first read.
 * onViewCreated observes the graph-shared pager view model and starts collectJourneySections, both
 * tied to the view lifecycle.
 */
package com.zalnovik.learning.lxp.journey

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.collectJourneySections
import unnamed.JourneySectionListFragmentArgs
import unnamed.SectionChangeHandler
import unnamed.SectionThemeColorsLoader
import unnamed.SectionViewModelLoader
import unnamed.SmartCardJourneyViewModel
import unnamed.SmartCardPagerViewModel

class JourneySectionListFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    
    @Inject
    lateinit var currentUser: User
    
    /**
     * Parsed lazily from the fragment's arguments on first read, so reading it before arguments
     * exist throws.
     */
    private val navArgs: JourneySectionListFragmentArgs by navArgs()
    
    private val sectionArgs: JourneySectionListFragmentArgs by navArgs()
    
    /**
     * Created on first read through SectionThemeColorsLoader; a null result makes onCreateView
     * fall back to the app's colour resources.
     */
    private val themeColors: Triple<Int, Int, Int>? by lazy(SectionThemeColorsLoader(this, 2))
    
    val listViewModel: SmartCardJourneyViewModel by lazy(SectionViewModelLoader(this, 1))
    
    /**
     * Scoped to the navLxpJourney back stack entry, so each destination in that graph gets the
     * same instance; the factory lambda reads viewModelFactory, which onAttach must already have
     * set.
     */
    internal val sectionNavViewModel: SmartCardPagerViewModel by navGraphViewModels(R.id.navLxpJourney) {
        viewModelFactory
    }
    
    fun loadSection() {
        val navigationBean = navArgs.sectionNavigationBean
        val viewModel = listViewModel
        val journeyId = navigationBean.journeyId.toString()
        val sectionId = navigationBean.sectionId.toString()
        // A null numberOfCards is passed as 0; both ids are stringified, so a null id becomes the
        // text "null".
        viewModel.loadSectionCards(navigationBean.numberOfCards ?: 0, journeyId, sectionId)
        // The mode flags are set after loadSectionCards has been called and before loadJourney
        // runs.
        listViewModel.apply {
            isJourneyMode = false
            isSectionMode = true
            isSectionRefresh = true
        }
        // The empty second argument is the slot that submitFeedback on the detail screen fills
        // with feedback text.
        listViewModel.loadJourney(navigationBean.journeyId.toString(), "")
        // The section's title and progress, as the journey detail handed them on.
        listViewModel.navigationState.value = navigationBean
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        // If the app component is null, both lateinit fields stay unset, and the first read of
        // either throws UninitializedPropertyAccessException.
        LearningApp.component?.let { appComponent ->
            viewModelFactory = appComponent.viewModelFactory.get()
            currentUser = appComponent.userProvider.get()
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Only the first two themeColors values are read, for primary and secondary; when
                // one is missing it falls back to color_primary or color_accent.
                MaterialTheme(
                    colorScheme = MaterialTheme.colorScheme.copy(
                        primary = themeColors?.first?.let { Color(it) } ?: colorResource(R.color.color_primary),
                        onPrimary = Color.White,
                        secondary = themeColors?.second?.let { Color(it) } ?: colorResource(R.color.color_accent),
                        surface = Color.White,
                        surfaceVariant = Color.White,
                        onSurfaceVariant = Color.DarkGray
                    )
                ) {
                    JourneySectionScreenContent(this@apply, this@JourneySectionListFragment).invoke(currentComposer, 0)
                }
            }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again for each new view.
        sectionNavViewModel.markCompleteResultView.observe(
            viewLifecycleOwner,
            Observer(SectionChangeHandler(this))
        )
        
        // Runs in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch { collectJourneySections() }
    }
}
