/*
 * Shows the checklist for one observee, whose name arrives in the navigation arguments.
 * onCreateView inflates the layout and sets the host toolbar title, which only happens when the
 * host is MainActivity. onViewCreated applies the guideline percents. If a view model factory was
 * injected, it then attaches a lazily built adapter and starts a collector in the view's lifecycle
 * scope. The view model is shared through the navigation graph's back stack entry.
 */
package com.zalnovik.learning.observationChecklist

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import unnamed.GuidelineUtil
import unnamed.ObservationChecklistAdapter
import unnamed.ObservationChecklistViewModel
import unnamed.ObservationListChartSupplier
import unnamed.ObservationListFragmentArgs
import unnamed.ObservationListFragmentBinding
import unnamed.ObservationListLifecycleCollector
import unnamed.ObservationViewModelFactoryProvider
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil

class ObservationListFragment : Fragment() {

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    lateinit var binding: ObservationListFragmentBinding
    /**
     * Arguments are parsed on first access; a fragment created without arguments throws
     * IllegalStateException at that point.
     */
    val navArgs: ObservationListFragmentArgs by NavArgsLazy(ObservationListFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    private val navGraphId = R.id.graphObservationChecklist
    /**
     * Lazy, so the back stack lookup happens only when the view model is first needed, and it
     * fails if the graph is not on the back stack.
     */
    private val navEntry by lazy { NavHostFragment.findNavController(this).getBackStackEntry(navGraphId) }
    val viewModel: ObservationChecklistViewModel by ViewModelLazy(
        ObservationChecklistViewModel::class,
        { navEntry.viewModelStore },
        ObservationViewModelFactoryProvider(this),
        { navEntry.defaultViewModelCreationExtras }
    )

    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            // A null component leaves the factory null, which makes onViewCreated skip the adapter
            // and the collector.
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Created once per fragment instance and reused when the view is recreated, because the lazy
     * lives on the fragment, not the view.
     */
    val adapter by lazy(ObservationListChartSupplier(this))

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_observation_list, parent, false, null)
        // Reading observeeName here is the first navArgs access, so missing arguments fail during
        // view creation.
        val name = navArgs.observeeName
        (requireActivity() as? MainActivity)?.currentToolbarBinding()?.toolbar?.title = String.format(getString(R.string.user_checklist_title), name)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Computed inline from the current resources; this class does not recompute the guidelines
        // on later configuration changes.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet)
        if(viewModelFactory != null) {
            binding.recyclerView.adapter = adapter
            // Launched in the view lifecycle scope, so collection is cancelled when the view is
            // destroyed and restarts with each new view.
            viewLifecycleOwner.lifecycleScope.launch {
                ObservationListLifecycleCollector(this@ObservationListFragment).collect()
            }
        }
    }
}
