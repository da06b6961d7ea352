/*
 * Shows up to two tabs in a pager, chosen by boolean flags on a view model shared across the
 * observation-checklist navigation graph. onAttach takes the view model factory from the app
 * component, and onCreateView inflates the binding. onViewCreated applies orientation and device
 * guidelines, then builds the tabs only if a factory was obtained. onConfigurationChanged
 * reapplies the guidelines, so the binding must already exist whenever either method runs, because
 * updateGuidelines dereferences it with !!.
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
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import unnamed.ChecklistFactoryProvider
import unnamed.DashboardToolbarHandler
import unnamed.FragmentItems
import unnamed.GuidelineUtil
import unnamed.MyChecklistFragment
import unnamed.ObservationChecklistParentBinding
import unnamed.adjustTabMargins
import unnamed.TabIndicatorColorSupplier
import unnamed.TabPagerAdapter
import unnamed.UserDependencies
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil

class ObservationChecklistParentFragment : Fragment() {

    @JvmField
    @Inject
    var viewModelFactory: ViewModelProvider.Factory? = null
    /**
     * Set in onCreateView and read with !! everywhere, so any access before the view is inflated
     * throws a NullPointerException.
     */
    var binding: ObservationChecklistParentBinding? = null
    private val navGraphId = R.id.graphObservationChecklist
    /**
     * Resolved on first use, so the graph must already be on the back stack by then; otherwise
     * getBackStackEntry throws IllegalArgumentException.
     */
    private val navEntry by lazy { NavHostFragment.findNavController(this).getBackStackEntry(navGraphId) }
    /**
     * Scoped to the graph's back stack entry rather than to this fragment, so other fragments in
     * the same graph get the same instance.
     */
    private val viewModel: UserDependencies by ViewModelLazy(
        UserDependencies::class,
        { navEntry.viewModelStore },
        ChecklistFactoryProvider(this, 1),
        { navEntry.defaultViewModelCreationExtras }
    )
    private lateinit var adapter: TabPagerAdapter
    /**
     * Evaluated lazily and read as a Number in onViewCreated, where it is narrowed to an Int
     * color.
     */
    private val tabIndicatorColor = lazy(TabIndicatorColorSupplier(this, 1))

    override fun onAttach(context: Context) {
        val component = LearningApp.component
        if (component != null) {
            // Assigned before super.onAttach. If the component is null, the factory stays null and
            // onViewCreated leaves the pager without an adapter.
            viewModelFactory = component.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    /**
     * Bool resources default to false when the fragment has no activity, which selects the phone
     * guideline percents.
     */
    private fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding!!.guidelineLeft,
            binding!!.guidelineRight,
            isLandscape,
            isTablet,
            is600Tablet
        )
    }

    /**
     *  Refresh layout whenever the configuration changes
     **/
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation comes from the incoming configuration, because resources may not reflect it
        // yet inside this callback.
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_observation_checklist_parent_layout, parent, false, null)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply dynamic guidelines based on orientation
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)
        if(viewModelFactory != null) {
            val items = mutableListOf<FragmentItems>()
            // Order of insertion fixes tab order: the manage tab comes first, then my checklist.
            // If both flags are false, the list is empty and no tabs appear.
            if (viewModel.profileLazy.value) {
                items.add(FragmentItems(ObserveePersonListFragment(), getString(R.string.manage_checklist)))
            }
            if (viewModel.settingsLazy.value) {
                items.add(FragmentItems(MyChecklistFragment(), getString(R.string.my_checklist)))
            }
            // Uses childFragmentManager and the fragment's lifecycle, so the tab fragments are
            // nested under this one and follow its lifecycle.
            adapter = TabPagerAdapter(childFragmentManager, lifecycle, items)
            binding!!.viewPager.adapter = adapter
            // The third argument is the tab configuration strategy that labels each tab. attach()
            // must run after the pager adapter is set so the tabs can be populated from it.
            TabLayoutMediator(
                binding!!.tabObservationChecklistParent, binding!!.viewPager, DashboardToolbarHandler(this)
            ).attach()
            binding!!.tabObservationChecklistParent.setSelectedTabIndicatorColor((tabIndicatorColor.value as Number).toInt())
            val context = requireContext()
            adjustTabMargins(context, binding!!.tabObservationChecklistParent)
        }
    }
}
