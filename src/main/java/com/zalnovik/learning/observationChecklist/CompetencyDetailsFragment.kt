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
import unnamed.CompetencyMenuProvider
import unnamed.FragmentCompetencyDetailsBinding
import unnamed.FragmentResultHelper
import unnamed.GuidelineUtil
import unnamed.ObservationChecklistViewModel
import unnamed.ObservationDetailsViewModel
import unnamed.ThemeColorCache
import unnamed.isActivityFinished

class CompetencyDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val navArgs: CompetencyDetailsFragmentArgs by navArgs()
    lateinit var binding: FragmentCompetencyDetailsBinding
    /**
     * Scoped to this fragment, unlike dateRequestViewModel, which is shared by every destination
     * in graphObservationChecklistDetails.
     */
    private val checklistViewModel: ObservationChecklistViewModel by viewModels { viewModelFactory }

    /*** Date Request ViewModel */
    private val dateRequestViewModel by navGraphViewModels<ObservationDetailsViewModel>(
        R.id.graphObservationChecklistDetails
    ) { viewModelFactory }

    override fun onAttach(context: Context) {
        // If appComponent is null, viewModelFactory stays unset and the first read of
        // checklistViewModel throws UninitializedPropertyAccessException.
        LearningApp.component?.let { component ->
            viewModelFactory = component.viewModelFactory.get()
            val repository = component.singletonComponent.observationChecklistRepository.get()
        }
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreate first
        // reads the lazily created view models.
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Guidelines are also applied in onViewCreated, so both a new view and an in-place
        // rotation get matching margins.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation.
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
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        binding.page = resolveThemeColors().first
        if (!isActivityFinished(this)) {
            // Skipped while the activity is finishing; the menu shows only while the view is
            // RESUMED and is removed with the view.
            requireActivity().addMenuProvider(
                CompetencyMenuProvider(this),
                viewLifecycleOwner, Lifecycle.State.RESUMED
            )
        }
        binding.nextButton.setOnClickListener {
            navigateToObservation()
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = checklistViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            binding.bindState(checklistViewModel)
            viewLifecycleOwner.collectInLifecycle(checklistViewModel.state) {

            }
        }

        // A date picked under "genericDateRequest" is applied to both the shared date view model
        // and this fragment's view model.
        FragmentResultHelper.setFragmentResultListener(
            owner = this,
            requestKey = "genericDateRequest"
        ) { bundle ->
            FragmentResultHelper.handleSelectedDate(
                result = bundle,
                target = FragmentTarget.Details,
                dateRequestViewModel = dateRequestViewModel,
                mainViewModel = checklistViewModel
            )
        }

    }

    /** Cached theme colors if present, otherwise the primary and third color of the user's theme. */
    fun resolveThemeColors(): Pair<Int, Int> {
        // A cached pair takes precedence over the user's theme; the fallback needs an attached
        // context.
        return ThemeColorCache.colors ?: run {
            val colors = getThemeColors(checklistViewModel.user.theme.target, requireContext())
            Pair(colors.first, colors.third)
        }
    }

    private fun updateGuidelines(isLandscape: Boolean) {
        // Both flags default to false when the fragment has no activity.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false

        GuidelineUtil.applyGuidelinePercents(
            startGuideline = binding.guidelineLeft,
            endGuideline = binding.guidelineRight,
            isLandscape = isLandscape,
            isTablet = isTablet,
            is600Tablet = is600Tablet
        )
    }

    private fun navigateToObservation() {
        // 0L is passed when no competency or linked observation is present.
        val observationId = checklistViewModel.competency?.observation?.target?.id ?: 0L
        val action = CompetencyDetailsFragmentDirections.actionCompetencyDetailsFragmentToAddNotesFragment(
            observationId,
            navArgs.competencyApiId,
            checklistViewModel.competency?.title ?: "NA",
            dateRequestViewModel.readOnly
        )
        findNavController().navigate(action)
    }
}
