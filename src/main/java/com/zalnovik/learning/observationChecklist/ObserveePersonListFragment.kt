/*
 * Lists observees in a paged adapter followed by a load-state footer. If a factory was injected,
 * onViewCreated joins both adapters in a ConcatAdapter and picks footer colors from a cache or the
 * current theme. It then registers a load-state observer and reduces the adapter's load states
 * into a deduplicated stage flow. That flow is collected together with the view model's checklist
 * flow in the view lifecycle scope. onDestroyView unregisters the observer because the adapter
 * outlives the view.
 */
package com.zalnovik.learning.observationChecklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.models.Theme
import com.zalnovik.learning.models.getThemeColors
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import unnamed.FooterActionHandler
import unnamed.ObserveeCallback
import unnamed.LoadStateAdapterObserver
import unnamed.LoadStateFooterAdapter
import unnamed.LoadingStage
import unnamed.ObservationChecklistViewModel
import unnamed.ObserveeAddClickListener
import unnamed.ObserveeAdapter
import unnamed.ObserveeFragmentBinding
import unnamed.ObserveeStateCollector
import unnamed.ObserveeViewModelFactoryProvider
import unnamed.PresentedStateFlow
import unnamed.StateTransition
import unnamed.ThemeColorCache
import unnamed.VerticalSpacingDecoration
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil

class ObserveePersonListFragment : Fragment() {

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    lateinit var binding: ObserveeFragmentBinding
    private val navGraphId = R.id.graphObservationChecklist
    private val navEntry by lazy { NavHostFragment.findNavController(this).getBackStackEntry(navGraphId) }
    /**
     * Held as the Lazy itself rather than a delegate, so every use goes through value, which
     * creates the view model on first read.
     */
    val viewModel = ViewModelLazy(
        ObservationChecklistViewModel::class,
        { navEntry.viewModelStore },
        ObserveeViewModelFactoryProvider(this, 1),
        { navEntry.defaultViewModelCreationExtras }
    )

    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Lives with the fragment instance across view recreations, so listeners added per view must
     * be removed in onDestroyView.
     */
    val listAdapter = lazy { ObserveeAdapter(ObserveeCallback(this)) }

    /**
     * Remembers the listener registered for the current view, so onDestroyView removes exactly
     * that one.
     */
    private var loadStateObserver: LoadStateAdapterObserver? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_observee_person_list, parent, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(viewModelFactory != null) {
            val recyclerView = binding.observeeRecyclerView
            val adapter = listAdapter.value
            // Fall back to the theme's colors when none are cached
            var colors = ThemeColorCache.colors
            // No cached pair, so the first and third theme colors are used. The cast throws
            // ClassCastException if the theme target is not a Theme.
            if (colors == null) {
                val target = viewModel.value.themeSource.theme.target as Theme
                val context = requireContext()
                val themeColors = getThemeColors(target, context)
                colors = Pair(themeColors.first, themeColors.third)
            }
            val footer = LoadStateFooterAdapter(colors, FooterActionHandler(this, 3))
            val observer = LoadStateAdapterObserver(footer)
            loadStateObserver = observer
            adapter.addLoadStateListener(observer)
            // ConcatAdapter shows the footer's items after all list items, so load progress or
            // errors appear at the bottom.
            recyclerView.adapter = ConcatAdapter(adapter, footer)
            // getDimension returns pixels as a float and toInt truncates it: 16dp at density 2.625
            // gives 42.0, which becomes 42.
            val spacing = resources.getDimension(R.dimen.dimens_16dp).toInt()
            binding.observeeRecyclerView.addItemDecoration(VerticalSpacingDecoration(spacing))
            val scrollSignal = viewModel.value.checklistDataFlow
            binding.actionButton.setOnClickListener(ObserveeAddClickListener(adapter))
            // scan first emits INITIAL, then folds each load-state update into the previous stage.
            // distinctUntilChanged drops consecutive equal stages, so repeated updates that leave
            // the stage unchanged emit nothing.
            val states = adapter.loadStateFlow.scan(LoadingStage.INITIAL) { state, loadStates -> StateTransition()(state, loadStates) }.distinctUntilChanged()
            // Deduplicated again after mapping, so different stages that present the same way do
            // not trigger a second emission.
            val presentedStates = PresentedStateFlow(states).distinctUntilChanged()
            viewLifecycleOwner.lifecycleScope.launch {
                ObserveeStateCollector(adapter, this@ObserveePersonListFragment, presentedStates, scrollSignal).collectState()
            }
        }
    }

    override fun onDestroyView() {
        // Removes the listener only if one was registered. Clearing the field afterwards stops a
        // later call from removing it twice.
        loadStateObserver?.let { listAdapter.value.removeLoadStateListener(it) }
        loadStateObserver = null
        super.onDestroyView()
    }
}
