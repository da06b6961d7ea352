/*
 * Shows the follow-ups dashboard list in a data-bound layout, using a view model scoped to the
 * follow-ups navigation graph's back stack entry. onAttach sets the injected factory. onCreateView
 * inflates the binding. onViewCreated positions the guidelines, writes the navigation-argument
 * status into the view model, launches collectors on the view lifecycle scope, sets the toolbar
 * title and attaches the adapter. onDestroyView detaches the adapter and clears the binding, so
 * the binding is set only between those two callbacks.
 */
package com.zalnovik.learning.checkIns.dashboard.followUps

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CheckInsFollowUpsViewModel
import unnamed.FollowUpsAdapter
import unnamed.FollowUpsAdapterProvider
import unnamed.FollowUpsDashboardCallback
import unnamed.FollowUpsDashboardFragmentArgs
import unnamed.FollowUpsLifecycleCollector2
import unnamed.FollowUpsStartedCollector
import unnamed.FollowUpsStateCollector
import unnamed.FragmentFollowUpsDashboardBinding
import unnamed.GuidelineUtil.applyGuidelinePercents
import unnamed.TextFormatUtils.toTitleCaseForLocale

class FollowUpsDashboardFragment : Fragment() {

    private val navArgs by navArgs<FollowUpsDashboardFragmentArgs>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nullable so the fragment drops the view hierarchy after onDestroyView; each `!!` use assumes
     * a view exists.
     */
    var binding: FragmentFollowUpsDashboardBinding? = null

    // Shared by every screen of the follow-ups dashboard navigation graph
    val viewModel: CheckInsFollowUpsViewModel by run {
        // Lazy because the NavController is reachable only once the fragment sits in a
        // NavHostFragment; the store and extras getters share this one lazy, so both resolve the
        // same entry.
        val backStackEntry = lazy {
            NavHostFragment.findNavController(this@FollowUpsDashboardFragment)
                .getBackStackEntry(R.id.graphFollowUpDashboard)
        }
        ViewModelLazy(
            CheckInsFollowUpsViewModel::class,
            ViewModelStoreGetter(backStackEntry),
            FollowUpsDashboardCallback(this@FollowUpsDashboardFragment, 0) as () -> ViewModelProvider.Factory,
            CreationExtrasGetter(backStackEntry)
        )
    }
    val adapter: FollowUpsAdapter by lazy(FollowUpsAdapterProvider(this, 0))

    /**
     * Tablet flags default to false when no activity is attached; the binding must already be set.
     */
    private fun updateGuidelines(newIsLandscape: Boolean) {
        val isTablet: Boolean = this.activity?.getResources()
            ?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet: Boolean = this.activity?.getResources()
            ?.getBoolean(R.bool.is600Tablet) ?: false
        applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape = newIsLandscape,
            isTablet = isTablet,
            is600Tablet = is600Tablet
        )
    }

    /**
     * viewModelFactory is lateinit, so it must be assigned before anything reads it; when
     * LearningApp.component is null it stays unassigned.
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Called when the activity keeps running through a configuration change, so the guidelines
     * follow the new orientation without a new view.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_follow_ups_dashboard,
            container,
            false,
            null
        )
        // Lets LiveData bound in the layout follow the view's lifecycle instead of the fragment's.
        binding!!.setLifecycleOwner(getViewLifecycleOwner())
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is held by the fragment and outlives the view, so the RecyclerView's
        // reference to it is dropped here.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateGuidelines(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        // Runs on every view creation, so the navigation argument overwrites any status the shared
        // view model already held.
        viewModel.selectedStatus.value = navArgs.statusType

        viewLifecycleOwner.lifecycleScope.launch(block = FollowUpsStartedCollector(this))

        // Requires the fragment to be hosted by MainActivity; any other host makes this cast
        // throw.
        val mainActivity = activity as MainActivity
        val lzMap: Map<String, String>? = viewModel.localization.items
        // The title falls back to an empty string when the formatted result is null.
        mainActivity.setToolbarTitle(
            lzMap?.get("Perf.Check-Ins.FollowUpsPanel.headerTitle").toTitleCaseForLocale() ?: ""
        )

        viewLifecycleOwner.lifecycleScope.launch { FollowUpsLifecycleCollector2(this@FollowUpsDashboardFragment) }

        viewLifecycleOwner.lifecycleScope.launch(block = FollowUpsStateCollector(this))

        binding!!.recyclerView.adapter = adapter
    }
}
