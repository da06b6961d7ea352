/*
 * Shows a paged history for one observation inside the checklist details navigation flow. The view
 * model is stored in that graph's back-stack entry, so it outlives this screen and is shared by
 * the other screens in the graph. onAttach takes the view model factory from the app component.
 * onViewCreated then reads the navigation arguments, writes the observation id into the view model
 * and starts a loader in the view model's scope. It also starts a collector, given this fragment,
 * in the view's lifecycle scope. Guideline positions are recomputed when the view is created and
 * on each configuration change.
 */
package com.zalnovik.learning.observationChecklist.observationHistory

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.EmptyRecentBinding
import unnamed.FragmentObservationHistoryBinding
import unnamed.GuidelineUtil
import unnamed.ObservationHistoryAdapter
import unnamed.ObservationHistoryFragmentArgs
import unnamed.ObservationHistoryLifecycleCollector
import unnamed.ObservationHistoryLoader
import unnamed.ObservationHistoryViewModel
import unnamed.VerticalSpacingDecoration
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider

class ObservationHistoryFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentObservationHistoryBinding
    /**
     * Binds the empty-state layout onto the same root view as the main binding.
     */
    var holder: EmptyRecentBinding? = null

    // The view model is shared through the checklist details navigation graph.
    private val backStackEntryLazy = lazy {
        findNavController()
            .getBackStackEntry(R.id.graphObservationChecklistDetails)
    }

    /**
     * Resolved on first read of value. The lambdas read the back-stack entry and viewModelFactory
     * only then, so the factory must be set and the graph must be on the back stack by that point.
     */
    val viewModelLazy = ViewModelLazy(
        ObservationHistoryViewModel::class,
        { backStackEntryLazy.value.viewModelStore },
        { viewModelFactory },
        { backStackEntryLazy.value.defaultViewModelCreationExtras }
    )

    /**
     * Parses the arguments on first read and throws IllegalStateException if the fragment has no
     * arguments bundle.
     */
    val navArgs = NavArgsLazy(ObservationHistoryFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Held on the fragment rather than the view, so the same adapter is reused when the view is
     * recreated.
     */
    val adapterLazy: Lazy<ObservationHistoryAdapter> = lazy { ObservationHistoryAdapter() }

    fun updateGuidelines(isLandscape: Boolean) {
        // If there is no activity, both flags fall back to false.
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft,
            binding.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = LearningApp.component
        // With no component, the factory stays uninitialized and onViewCreated skips everything
        // except the guidelines.
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation is read from the new configuration, so ORIENTATION_LANDSCAPE gives
        // isLandscape true.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObservationHistoryBinding.inflate(inflater, container, false)
        holder = EmptyRecentBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        // Guards every view model access, since reading an unset lateinit factory would throw.
        if (::viewModelFactory.isInitialized) {
            val value = viewModelLazy.value
            val args = navArgs.value
            val observationId = args.observationId
            val pageSize = args.pageSize
            value.observationIdState.value = observationId
            // Runs in viewModelScope, so loading survives view recreation and stops only when the
            // back-stack entry's store is cleared.
            value.viewModelScope.launch { ObservationHistoryLoader(value, observationId, pageSize).load() }
            // The dimension is truncated to whole pixels by toInt; for example, 42.7 px becomes
            // 42.
            val itemDecoration = VerticalSpacingDecoration(resources.getDimension(R.dimen.dimens_16dp).toInt())
            binding.recycler.addItemDecoration(itemDecoration)
            binding.recycler.adapter = adapterLazy.value
            // Cancelled when the view is destroyed, so collection never touches a dead binding.
            viewLifecycleOwner.lifecycleScope.launch { ObservationHistoryLifecycleCollector(this@ObservationHistoryFragment).collect() }
        }
    }
}
