/*
 * Hosts the personal notes screen: a pager with two tabs, each holding a PersonalNoteListFragment,
 * one for the current meeting and one for previous meetings. It shares the navigation-graph-scoped
 * MeetingNoteViewModel, asks it to load personal notes, and reads the toolbar and tab titles from
 * the model's current localization map. Missing labels fall back to empty strings. The binding
 * exists only from onCreateView to onDestroyView. Date results sent to the parent fragment manager
 * are relayed to the pages.
 */
package com.zalnovik.learning.checkIns.personalNote

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.R
import com.zalnovik.learning.main.MainActivity
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.FragmentItems
import unnamed.GuidelineUtil
import unnamed.MeetingNoteViewModel
import unnamed.PersonalNoteListFragment
import unnamed.PersonalNotesHostBinding
import unnamed.PersonalNotesHostFragmentArgs
import unnamed.PersonalNotesLaunchCollector
import unnamed.TabPagerAdapter
import unnamed.adjustTabMargins
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.zalnovik.learning.models.getThemeColors

class PersonalNotesHostFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var _binding: PersonalNotesHostBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    val binding: PersonalNotesHostBinding get() = _binding!!
    /**
     * Set in onViewCreated; the tab mediator's title callback reads it.
     */
    lateinit var adapter: TabPagerAdapter
    val viewModel: MeetingNoteViewModel by navGraphViewModels(R.id.navigationCheckIns) { viewModelFactory }
    private val navArgs: PersonalNotesHostFragmentArgs by navArgs()
    /**
     * Computed once on first read in onViewCreated; it needs a non-null component and an attached
     * context, and later theme changes are not picked up.
     */
    private val tabIndicatorColor: Int by lazy { getThemeColors(LearningApp.component!!.userProvider.get().theme.target, requireContext()).first }

    /**
     * Applied on creation and on orientation change; it reads binding, so it needs a live view.
     */
    fun updateGuidelines(isLandscape: Boolean) {
        val isTablet = activity?.resources?.getBoolean(R.bool.isTablet) ?: false
        val is600Tablet = activity?.resources?.getBoolean(R.bool.is600Tablet) ?: false
        GuidelineUtil.applyGuidelinePercents(
            binding.guidelineLeft, binding.guidelineRight, isLandscape, isTablet, is600Tablet
        )
    }

    /**
     * viewModelFactory is set by hand before super.onAttach. If LearningApp.component is null, it
     * stays unset and its first use throws. (MeetingNoteViewModel is registered by PersonalNotesComponent.)
     */
    override fun onAttach(context: Context) {
        LearningApp.component?.let {
            viewModelFactory = it.viewModelFactory.get()
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGuidelines(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = PersonalNotesHostBinding.inflate(inflater, container, false)
        // Giving the layout the view model and the view lifecycle owner lets its LiveData bindings
        // update and stop with the view.
        binding.run {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive through the binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateGuidelines(isLandscape)

        // Requested on every view creation, including returning from the back stack.
        viewModel.loadPersonalNotes(
            navArgs.meetingId,
            navArgs.conversationId
        )
        (activity as MainActivity).setToolbarTitle(
            viewModel.localization.value?.items?.get(
                "Perf.Check-Ins.PersonalNotes.personalNotesButtonLabel"
            ) ?: ""
        )
        val pageItems = ArrayList<FragmentItems>()
        val currentMeetingTitle = viewModel.localization.value?.items?.get(
            "Perf.Check-Ins.PersonalNotesPanelContent.currentMeetingTabLabel"
        ) ?: ""
        // The current-meeting page gets both ids from the navigation args, while the
        // previous-meetings page below gets null for both.
        val currentMeetingFragment = PersonalNoteListFragment()
        currentMeetingFragment.arguments = Bundle().apply {
            putBoolean("IS_CURRENT_MEETING", true)
            putString("MEETING_CONVERSATION_ID", navArgs.conversationId)
            putString("MEETING_ID", navArgs.meetingId)
        }
        pageItems.add(FragmentItems(currentMeetingFragment, currentMeetingTitle))

        val previousMeetingsTitle = viewModel.localization.value?.items?.get(
            "Perf.Check-Ins.PersonalNotesPanelContent.previousMeetingsTabLabel"
        ) ?: ""
        val previousMeetingsFragment = PersonalNoteListFragment()
        previousMeetingsFragment.arguments = Bundle().apply {
            putBoolean("IS_CURRENT_MEETING", false)
            putString("MEETING_CONVERSATION_ID", null)
            putString("MEETING_ID", null)
        }
        pageItems.add(FragmentItems(previousMeetingsFragment, previousMeetingsTitle))

        // Pages use the child fragment manager and this fragment's lifecycle; their order in
        // pageItems fixes the tab order.
        adapter = TabPagerAdapter(childFragmentManager, lifecycle, pageItems)
        binding.pager.adapter = adapter
        // The mediator names each tab from the adapter's page title at the same position.
        TabLayoutMediator(
            binding.tabsForPersonalNotes,
            binding.pager,
            { tab, position -> tab.text = adapter.getPageTitle(position) }
        ).attach()

        adjustTabMargins(requireContext(), binding.tabsForPersonalNotes)

        binding.tabsForPersonalNotes.setSelectedTabIndicatorColor(tabIndicatorColor)

        // Cancelled with the view lifecycle, like the result listener below.
        viewLifecycleOwner.lifecycleScope.launch { PersonalNotesLaunchCollector(this@PersonalNotesHostFragment).collect() }

        // Results sent under "genericDateRequest" are handed on to the pages (the previous
        // meetings' date filter), so the sender must use the same key.
        parentFragmentManager.setFragmentResultListener("genericDateRequest", viewLifecycleOwner) { key, result ->
            childFragmentManager.setFragmentResult(key, result)
        }
    }

}
