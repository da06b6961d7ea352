/*
 * Shows the details of one competency. In onCreate it selects the competency named by the
 * navigation arguments in a fragment-scoped view model, then inflates a data-bound layout, sets
 * guideline percents by orientation and device size, tints the page with the first theme color,
 * and binds view-model state on the view lifecycle. The next button opens add-notes with the
 * competency's observation id, API id and title, plus the read-only flag from a view model scoped
 * to the navigation graph. onAttach must set the factory before any view model is first read.
 */
package com.zalnovik.learning.observationChecklist

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CompetencyDetailsFragmentArgs
import unnamed.CompetencyDetailsFragmentDirections
import unnamed.CompetencyMenuProvider
import unnamed.FragmentCompetencyDetailsBinding
import unnamed.FragmentStateCollector
import unnamed.GuidelineUtil
import unnamed.CompetencyDetailsViewModel
import unnamed.TabPagerAdapter
import unnamed.ObservationDetailsViewModel
import unnamed.ThemeColorCache
import unnamed.FragmentUtils.isActivityFinished

class CompetencyDetailsFragment : Fragment() {

    /**
     * Assigned in onAttach from the app component before super.onAttach. The view-model delegates
     * read it lazily on first access, so it must be set by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val navArgs: CompetencyDetailsFragmentArgs by navArgs()
    lateinit var binding: FragmentCompetencyDetailsBinding
    /**
     * Scoped to this fragment and created lazily. It is first touched in onCreate, after onAttach
     * has set the factory.
     */
    val checklistViewModel: CompetencyDetailsViewModel by viewModels { viewModelFactory }

    /** The pages of the competency's items, one CompetencyItemDetailsFragment each (FragmentStateCollector). */
    lateinit var adapter: TabPagerAdapter

    /** The theme's pair, as the menu tints its add-note action. */
    val themeLazy: Lazy<Pair<Int, Int>> = lazy { resolveThemeColors() }

    /*** Date Request ViewModel */
    val dateRequestViewModel by navGraphViewModels<ObservationDetailsViewModel>(
        R.id.graphObservationChecklistDetails
    ) { viewModelFactory }

    override fun onAttach(context: Context) {
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            val repository = component.observationChecklistRepository.get()
        }
        super.onAttach(context)
    }

    /**
     * Re-applies the guideline percents when the configuration changes without recreating the
     * fragment. onViewCreated handles the first layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance rather than once per view, so the competency stays
        // selected while the view is recreated.
        checklistViewModel.selectCompetency(navArgs.competencyObId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentCompetencyDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the initial guideline percents for the current orientation. Later rotations go
        // through onConfigurationChanged.
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding.page = resolveThemeColors().first
        // The menu provider is only added while the activity is not finishing. It is tied to the
        // view lifecycle, so it shows while RESUMED and goes away with the view.
        if (!isActivityFinished()) {
            requireActivity().addMenuProvider(
                CompetencyMenuProvider(this),
                viewLifecycleOwner, Lifecycle.State.RESUMED
            )
        }
        binding.nextButton.setOnClickListener {
            navigateToObservation()
        }
        // Setting the lifecycle owner lets the data binding observe view-model state only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checklistViewModel
        // Launched in the view's lifecycle scope, so both the binding and the collection are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.bindState(checklistViewModel)
            // The pages and the progress follow the competency (FragmentStateCollector; nothing started it).
            FragmentStateCollector(this@CompetencyDetailsFragment).collect()
        }

        // The observation date's picker (a date picked under "genericDateRequest", applied to the shared and this
        // fragment's view model) comes with the item's method and date stubs (CompetencyItemInflateListener, out).
    }

    /** Cached theme colors if present, otherwise the primary and third color of the user's theme. */
    fun resolveThemeColors(): Pair<Int, Int> {
        return ThemeColorCache.colors ?: run {
            val colors = getThemeColors(checklistViewModel.user.theme.target, requireContext())
            Pair(colors.first, colors.third)
        }
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // When there is no activity, both flags default to false and the phone layout is used.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            guidelineLeft = binding.guidelineLeft,
            guidelineRight = binding.guidelineRight,
            isLandscape = isLandscape,
            isTablet = isTablet,
            is600Tablet = is600Tablet
        )
    }

    fun navigateToObservation() {
        // Falls back to 0L when there is no competency, no observation, or no target. The title
        // falls back to "NA" in the same way.
        val observationId = checklistViewModel.competency?.observation?.target?.id ?: 0L
        val action = CompetencyDetailsFragmentDirections.actionCompetencyDetailsFragmentToAddNotesFragment(
            observationId,
            navArgs.competencyApiId,
            checklistViewModel.competency?.title ?: "NA",
            dateRequestViewModel.isReadOnly
        )
        // The read-only flag comes from the graph-scoped view model, so it matches what other
        // destinations in that graph set.
        findNavController().navigate(action)
    }
}
